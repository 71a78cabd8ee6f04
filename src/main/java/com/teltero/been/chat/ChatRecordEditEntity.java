/*
 * Holds an id and three nested ways to point at a chat record: by session and voice link, by
 * session and message text, or by sender type and message id. Nothing in the class requires that
 * one, or only one, of them be set, so a reader checks each for null.
 */
package com.teltero.been.chat;

public class ChatRecordEditEntity {
    private ByLinkDTO byLink;
    private ByMessageDTO byMessage;
    private ByMsgIdDTO byMsgId;
    private String id;

    public ByLinkDTO getByLink() {
        return byLink;
    }

    public ByMessageDTO getByMessage() {
        return byMessage;
    }

    public ByMsgIdDTO getByMsgId() {
        return byMsgId;
    }

    public String getId() {
        return id;
    }

    public void setByLink(ByLinkDTO byLink) {
        this.byLink = byLink;
    }

    public void setByMessage(ByMessageDTO byMessage) {
        this.byMessage = byMessage;
    }

    public void setByMsgId(ByMsgIdDTO byMsgId) {
        this.byMsgId = byMsgId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static class ByLinkDTO {
        /**
         * sessionId is a String here but a Long in ChatMessageEntity, so convert before comparing;
         * for example, String.valueOf(12L) is "12".
         */
        private String sessionId;
        private String voiceUrl;

        public String getSessionId() {
            return sessionId;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }

    public static class ByMessageDTO {
        private String sessionId;
        private String message;

        public String getSessionId() {
            return sessionId;
        }

        public String getMessage() {
            return message;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class ByMsgIdDTO {
        /**
         * senderType is a free String; the class fixes no set of allowed values.
         */
        private String senderType;
        private String msgId;

        public String getSenderType() {
            return senderType;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setSenderType(String senderType) {
            this.senderType = senderType;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }
    }
}
