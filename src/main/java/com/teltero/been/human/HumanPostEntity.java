/*
 * Holds one page of posts as Gson parses it: a total plus a list of RowsDTO, each being one post
 * with its text, media URLs, chapter, counts and per-user flags. Accessors pass fields through
 * unchanged, with one exception: getHasFollowed turns a missing value into false and stores it
 * back. isTalkThis has no @SerializedName, so Gson keys it by its field name, and it starts as
 * FALSE.
 */
package com.teltero.been.human;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseChapter;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class HumanPostEntity extends BaseEntity {

    /**
     * Nothing here checks total against rows.size(); both are taken as parsed.
     */
    @SerializedName("total")
    private Integer total;                      //总数
    @SerializedName("rows")
    private List<RowsDTO> rows;                 //帖子信息

    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class RowsDTO {

        @SerializedName("postId")
        private String postId;                      //帖子id
        @SerializedName("postType")
        private String postType;                    //帖子类型
        @SerializedName("title")
        private String title;                       //标题
        @SerializedName("content")
        private String content;                     //内容
        @SerializedName("publishTime")
        private String publishTime;                 //发布时间
        @SerializedName("visibility")
        private Integer visibility;                 //可见性
        /**
         * Returned by reference from getMultimediaUrls. multimediaType below is a raw Integer code
         * with no constants defined in this class.
         */
        @SerializedName("multimediaUrls")
        private List<String> multimediaUrls;        //图片集合
        @SerializedName("multimediaType")
        private Integer multimediaType;             //多媒体类型
        @SerializedName("chapter")
        private BaseChapter chapter;                //帖子主题信息
        @SerializedName("likeCount")
        private Integer likeCount;                  //点赞数量
        @SerializedName("memoryStatus")
        private Integer memoryStatus;               //记忆标签
        @SerializedName("memoryStatusText")
        private String memoryStatusText;            //记忆标签文本
        /**
         * Unlike likeCount, this count arrives as a String, so any arithmetic must parse it first,
         * and a non-numeric value would fail at that step.
         */
        @SerializedName("collectCount")
        private String collectCount;                //收藏数量
        @SerializedName("isLike")
        private Boolean isLike;                     //是否点赞
        @SerializedName("hasFollowed")
        private Boolean hasFollowed;                //标记是否被关注(主要是标记虚拟人物)
        /** Whether the post is the user's own; it goes on with the post to its details, which offer its deletion. */
        @SerializedName("isMine")
        private Boolean isMine;
        /**
         * Starts as Boolean.FALSE, so getTalkThis returns false for a freshly parsed post that
         * lacked the key. setTalkThis(null) can still make it null.
         */
        private Boolean isTalkThis = Boolean.FALSE;                //是否跟TA聊这个(主动设置)

        public BaseChapter getChapter() {
            return chapter;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public String getContent() {
            return content;
        }

        public Boolean getHasFollowed() {
            // Replaces null with false and keeps it in the field. Gson skips null fields by
            // default, so a post read without this key is later written back with hasFollowed set
            // to false. Even after setHasFollowed(null), the next call returns false again.
            if(hasFollowed == null){
                hasFollowed = false;
            }
            return hasFollowed;
        }

        /**
         * No default is applied here, unlike getHasFollowed, so a post without "isLike" returns
         * null.
         */
        public Boolean getLike() {
            return isLike;
        }

        public Integer getLikeCount() {
            return likeCount;
        }

        public Integer getMemoryStatus() {
            return memoryStatus;
        }

        public String getMemoryStatusText() {
            return memoryStatusText;
        }

        public Integer getMultimediaType() {
            return multimediaType;
        }

        public List<String> getMultimediaUrls() {
            return multimediaUrls;
        }

        public String getPostId() {
            return postId;
        }

        public String getPostType() {
            return postType;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public Boolean getTalkThis() {
            return isTalkThis;
        }

        public String getTitle() {
            return title;
        }

        public Integer getVisibility() {
            return visibility;
        }

        public void setChapter(BaseChapter chapter) {
            this.chapter = chapter;
        }

        public void setCollectCount(String collectCount) {
            this.collectCount = collectCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHasFollowed(Boolean hasFollowed) {
            this.hasFollowed = hasFollowed;
        }

        /**
         * Changes only the flag; likeCount is left as it was, so a caller toggling a like must
         * update both to keep them consistent.
         */
        public void setLike(Boolean like) {
            isLike = like;
        }

        public void setLikeCount(Integer likeCount) {
            this.likeCount = likeCount;
        }

        public void setMemoryStatus(Integer memoryStatus) {
            this.memoryStatus = memoryStatus;
        }

        public void setMemoryStatusText(String memoryStatusText) {
            this.memoryStatusText = memoryStatusText;
        }

        public void setMultimediaType(Integer multimediaType) {
            this.multimediaType = multimediaType;
        }

        public void setMultimediaUrls(List<String> multimediaUrls) {
            this.multimediaUrls = multimediaUrls;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public void setPostType(String postType) {
            this.postType = postType;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setTalkThis(Boolean talkThis) {
            isTalkThis = talkThis;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVisibility(Integer visibility) {
            this.visibility = visibility;
        }
    }
}
