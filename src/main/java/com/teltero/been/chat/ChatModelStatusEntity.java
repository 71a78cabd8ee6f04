/*
 * Reports which chat model a character uses, nested as vcInfo.chatModel holding the model's id and
 * name. Reading the id takes getVcInfo().getChatModel().getChatModelId(), and each step may return
 * null, so every level needs a check.
 */
package com.teltero.been.chat;

public class ChatModelStatusEntity {

    private VcInfoDTO vcInfo;
    /**
     * virtualCharacterId is a String here but a Long in ChatMessageEntity and
     * ChatListEntity.RowsDTO, so convert before comparing; for example, String.valueOf(5L) gives
     * "5".
     */
    private String virtualCharacterId;

    public VcInfoDTO getVcInfo() {
        return vcInfo;
    }

    public String getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setVcInfo(VcInfoDTO vcInfo) {
        this.vcInfo = vcInfo;
    }

    public void setVirtualCharacterId(String virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }

    public static class VcInfoDTO {
        private ChatModelDTO chatModel;

        public ChatModelDTO getChatModel() {
            return chatModel;
        }

        public void setChatModel(ChatModelDTO chatModel) {
            this.chatModel = chatModel;
        }
    }

    public static class ChatModelDTO {
        private String chatModelId;
        private String chatModelName;

        public String getChatModelId() {
            return chatModelId;
        }

        public String getChatModelName() {
            return chatModelName;
        }

        public void setChatModelId(String chatModelId) {
            this.chatModelId = chatModelId;
        }

        public void setChatModelName(String chatModelName) {
            this.chatModelName = chatModelName;
        }
    }
}
