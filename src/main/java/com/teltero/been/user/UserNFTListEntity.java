/*
 * Gson fills one page of cards from a list answer: rows carries the page's cards and total the
 * count the server reports. setRows swaps the whole list, and every card field is a string kept as
 * sent.
 */
package com.teltero.been.user;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

/**
 * One page of a user list answer, cached as JSON in the preferences.
 */
public class UserNFTListEntity extends BaseEntity {
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * Boxed: an answer without "total" leaves it null, so check it before unboxing.
     */
    @SerializedName("total")
    private Integer total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    /**
     * Stores the given reference itself, so later changes to that list show through getRows.
     */
    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Each card of the page; level arrives as text, so numeric and lettered grades fit in one
     * field without parsing.
     */
    public static class RowsDTO extends BaseEntity {
        /** "Chapter" for a chapter's card. */
        /** The card's id in the wallet. */
        @SerializedName("nftUid")
        private String nftUid;
        @SerializedName("content")
        private String content;
        /** 1-5 or N, R, SR, SSR, UR. */
        @SerializedName("level")
        private String level;
        @SerializedName("image")
        private String image;
        @SerializedName("animationUrl")
        private String animationUrl;
        @SerializedName("description")
        private String description;
        @SerializedName("name")
        private String name;

        public String getNftUid() {
            return nftUid;
        }

        public String getContent() {
            return content;
        }

        public String getLevel() {
            return level;
        }

        public String getImage() {
            return image;
        }

        public String getAnimationUrl() {
            return animationUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }
    }
}
