/*
 * Holds the invite page data: reward point figures, the inviter code, share link and text, and a
 * nested InvitedDataVo with the paged list of invited users. Gson fills each field from the key in
 * its @SerializedName, and the nested classes are static so they can be created without an
 * enclosing instance. All counts are primitive ints, so a missing key reads as 0 and cannot be
 * told apart from an explicit zero.
 */
package com.teltero.been.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 朝好友提交界面详细
 */
public class UserInviteDetailEntity {
    @SerializedName("awardPoints")
    private int awardPoints;
    @SerializedName("awardPointsSum")
    private int awardPointsSum;
    /**
     * Null when the key is absent, so getInvitedDataVo().getRows() would then throw
     * NullPointerException; check each level.
     */
    @SerializedName("invitedDataVo")
    private InvitedDataVo invitedDataVo;
    @SerializedName("inviterCode")
    private String inviterCode;
    /**
     * Taken straight from the response; it is not derived from invitedDataVo's rows or total.
     */
    @SerializedName("inviterCount")
    private int inviterCount;
    @SerializedName("shareLink")
    private String shareLink;
    @SerializedName("shareText")
    private String shareText;

    public int getAwardPoints() {
        return awardPoints;
    }

    public int getAwardPointsSum() {
        return awardPointsSum;
    }

    public InvitedDataVo getInvitedDataVo() {
        return invitedDataVo;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public int getInviterCount() {
        return inviterCount;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareText() {
        return shareText;
    }

    public void setAwardPoints(int awardPoints) {
        this.awardPoints = awardPoints;
    }

    public void setAwardPointsSum(int awardPointsSum) {
        this.awardPointsSum = awardPointsSum;
    }

    public void setInvitedDataVo(InvitedDataVo invitedDataVo) {
        this.invitedDataVo = invitedDataVo;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public void setInviterCount(int inviterCount) {
        this.inviterCount = inviterCount;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    /**
     * Paged wrapper holding total and rows; nothing here ties rows.size() to total, so use total
     * for counts and rows only for the entries actually present.
     */
    public static class InvitedDataVo {
        @SerializedName("rows")
        private List<InvitedDataDTO> rows;
        @SerializedName("total")
        private int total;

        /**
         * Returns the stored list itself, so a caller that sorts or edits it changes this object's
         * data.
         */
        public List<InvitedDataDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<InvitedDataDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One invited user. isUpper and issueStatus are plain ints whose meaning is set outside
         * this class, and both read 0 when their key is missing.
         */
        public static class InvitedDataDTO {
            @SerializedName("awardPoints")
            private int awardPoints;
            /**
             * id and userId are separate strings, and nothing here links one to the other.
             */
            @SerializedName("id")
            private String id;
            /**
             * Kept as text; no date parsing happens in this class.
             */
            @SerializedName("invitedDate")
            private String invitedDate;
            @SerializedName("isUpper")
            private int isUpper;
            @SerializedName("issueStatus")
            private int issueStatus;
            @SerializedName("photo")
            private String photo;
            @SerializedName("userId")
            private String userId;
            @SerializedName("username")
            private String username;

            public int getAwardPoints() {
                return awardPoints;
            }

            public String getId() {
                return id;
            }

            public String getInvitedDate() {
                return invitedDate;
            }

            public int getIsUpper() {
                return isUpper;
            }

            public int getIssueStatus() {
                return issueStatus;
            }

            public String getPhoto() {
                return photo;
            }

            public String getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public void setAwardPoints(int awardPoints) {
                this.awardPoints = awardPoints;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInvitedDate(String invitedDate) {
                this.invitedDate = invitedDate;
            }

            public void setIsUpper(int isUpper) {
                this.isUpper = isUpper;
            }

            public void setIssueStatus(int issueStatus) {
                this.issueStatus = issueStatus;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
