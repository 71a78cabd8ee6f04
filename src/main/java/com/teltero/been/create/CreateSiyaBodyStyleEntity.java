/*
 * Wraps a list of style records that Gson binds from the "list" key. Each record has an id, two
 * names, an image URL, a description typed as Object and a select flag. The list is declared as
 * ArrayList rather than List, so the getter and setter both use that concrete type.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.ArrayList;

public class CreateSiyaBodyStyleEntity extends BaseEntity {

    @SerializedName("list")
    private ArrayList<ListDTO> list;

    public ArrayList<ListDTO> getList() {
        return list;
    }

    public void setList(ArrayList<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
        @SerializedName("id")
        private Integer id;
        @SerializedName("styleName")
        private String styleName;
        /**
         * Typed as Object, so its runtime class depends on the JSON value found under this key.
         */
        @SerializedName("styleDescription")
        private Object styleDescription;
        @SerializedName("styleImageUrl")
        private String styleImageUrl;
        @SerializedName("styleNameShow")
        private String styleNameShow;
        /**
         * Starts at false. Gson can use the default constructor here, so the initializer runs and
         * a missing key leaves the flag false. An explicit JSON null sets it to null, and
         * getSelect then returns null.
         */
        @SerializedName("select")
        private Boolean select = false;

        public Integer getId() {
            return id;
        }

        public Boolean getSelect() {
            return select;
        }

        public Object getStyleDescription() {
            return styleDescription;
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

        public void setSelect(Boolean select) {
            this.select = select;
        }

        public void setStyleDescription(Object styleDescription) {
            this.styleDescription = styleDescription;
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
