/*
 * Describes one post pushed into a chat: ids for the post, chapter, session and character, plus
 * content, title, split messages, a media type and a list of media details. Two getters differ
 * from plain accessors. getSessionContent and getType replace a missing value with a default and
 * write that default back into the field, so the first read changes the object.
 */
package com.teltero.been.chat;

import android.text.TextUtils;

import java.util.List;

public class ChatPostsDTO {
    private String chapterId;
    private String content;
    private Boolean isBornChapter;
    private String level;
    private Integer multimediaType;
    /**
     * The id types differ across this class: postId is an Integer, sessionId a Long and
     * virtualCharacterId a String.
     */
    private Integer postId;
    private String sessionContent;
    private Long sessionId;
    private String title;
    private Integer postType;
    private String virtualCharacterId;
    /**
     * Both lists stay null until set, so callers check for null before iterating.
     */
    private List<MultimediaDetailsDTO> multimediaDetails;
    private List<String> splitMessages;

    public Boolean getBornChapter() {
        return isBornChapter;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getContent() {
        return content;
    }

    public String getLevel() {
        return level;
    }

    public List<MultimediaDetailsDTO> getMultimediaDetails() {
        return multimediaDetails;
    }

    public Integer getMultimediaType() {
        return multimediaType;
    }

    public Integer getPostId() {
        return postId;
    }

    public String getSessionContent() {
        // TextUtils.isEmpty is true for both null and "", so a null field is overwritten with ""
        // and this getter never returns null.
        if (TextUtils.isEmpty(sessionContent)){
            sessionContent="";
        }
        return sessionContent;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public List<String> getSplitMessages() {
        return splitMessages;
    }

    public String getTitle() {
        return title;
    }

    // Missing post type defaults to 0
    public Integer getType() {
        // The default is stored, not just returned. After setType(null), one call to getType()
        // leaves postType at 0, and later reads cannot tell a missing type from an explicit 0.
        if (postType==null){
            postType=0;
        }
        return postType;
    }

    public String getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setBornChapter(Boolean bornChapter) {
        isBornChapter = bornChapter;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMultimediaDetails(List<MultimediaDetailsDTO> multimediaDetails) {
        this.multimediaDetails = multimediaDetails;
    }

    public void setMultimediaType(Integer multimediaType) {
        this.multimediaType = multimediaType;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public void setSessionContent(String sessionContent) {
        this.sessionContent = sessionContent;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSplitMessages(List<String> splitMessages) {
        this.splitMessages = splitMessages;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * setType writes the field postType; the accessor name differs from the field name.
     */
    public void setType(Integer type) {
        this.postType = type;
    }

    public void setVirtualCharacterId(String virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }

    /**
     * Size and links for one media item. width and height are boxed and may be null, and no unit
     * is fixed here.
     */
    public static class MultimediaDetailsDTO {
        private String frameUrl;
        private Integer height;
        private String url;
        private Integer width;

        public String getFrameUrl() {
            return frameUrl;
        }

        public Integer getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public Integer getWidth() {
            return width;
        }

        public void setFrameUrl(String frameUrl) {
            this.frameUrl = frameUrl;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }
}
