/*
 * Gson model for a list of face style options. Each ListDTO carries id, name, display name and
 * image URL, mapped from JSON keys, plus a select flag. CreateSiyaCharacterTempEntity stores one
 * ListDTO as its chosen face style.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.ArrayList;

/**
 * Extends BaseEntity, so any shared fields it declares are deserialized along with list.
 */
public class CreateSiyaFaceStyleEntity extends BaseEntity {
    @SerializedName(value = "list")
    private ArrayList<ListDTO> list;

    /**
     * Null when the JSON has no "list" key.
     */
    public ArrayList<ListDTO> getList() {
        return list;
    }

    public void setList(ArrayList<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
        @SerializedName(value = "id")
        private Integer id;
        @SerializedName(value = "styleName")
        private String styleName;
        @SerializedName(value = "styleNameShow")
        private String styleNameShow;
        @SerializedName(value = "styleImageUrl")
        private String styleImageUrl;


        private boolean select = false;

        public Integer getId() {
            return id;
        }

        public boolean getSelect() {
            return select;
        }

        public String getStyleImageUrl() {
            return styleImageUrl;
        }

        public String getStyleName() {
            return styleName;
        }

        public String getStyleNameShow() {
            return styleNameShow;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setStyleImageUrl(String styleImageUrl) {
            this.styleImageUrl = styleImageUrl;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public void setStyleNameShow(String styleNameShow) {
            this.styleNameShow = styleNameShow;
        }
    }
}
