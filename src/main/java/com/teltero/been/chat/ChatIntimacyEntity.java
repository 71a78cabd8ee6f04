/*
 * Models an intimacy update for a chat: the current level, the score and its change, an upgrade
 * hint, a hot-chat flag, memory texts and memory operations, reply content pieces and per-id
 * activation details. The outer class only groups these nested data holders, and every method
 * stores or returns the reference it was given without copying or checking it. Fields here carry
 * no @SerializedName, so Gson matches them on their own names and renaming a field changes the
 * JSON key it reads.
 */
package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatIntimacyEntity {
    private CurrentIntimacyDTO currentIntimacy;
    private Integer intimacyChange;
    private Integer intimacyScore;
    private String intimacyUpgradeHint;
    /**
     * The same flag also lives in CurrentIntimacyDTO; nothing here copies one into the other, so
     * each is set and read on its own.
     */
    private Boolean isAllowHotChat;
    private MemoryInfoDTO memory;
    private MemoryManagementDTO memoryManagement;
    /**
     * List fields have no initializer, so they stay null when the key is absent; callers check for
     * null as well as for an empty list.
     */
    private List<ContentDTO> content;
    private List<IntimacyDetailsDTO> intimacyDetails;

    /**
     * The getter drops the "is" prefix while the field keeps it; Gson reads the field, so the JSON
     * key stays isAllowHotChat. The result is a Boolean that may be null, and unboxing null in a
     * condition throws NullPointerException.
     */
    public Boolean getAllowHotChat() {
        return isAllowHotChat;
    }

    public List<ContentDTO> getContent() {
        return content;
    }

    public CurrentIntimacyDTO getCurrentIntimacy() {
        return currentIntimacy;
    }

    public Integer getIntimacyChange() {
        return intimacyChange;
    }

    public List<IntimacyDetailsDTO> getIntimacyDetails() {
        return intimacyDetails;
    }

    public Integer getIntimacyScore() {
        return intimacyScore;
    }

    public String getIntimacyUpgradeHint() {
        return intimacyUpgradeHint;
    }

    public MemoryInfoDTO getMemory() {
        return memory;
    }

    public MemoryManagementDTO getMemoryManagement() {
        return memoryManagement;
    }

    public void setAllowHotChat(Boolean allowHotChat) {
        isAllowHotChat = allowHotChat;
    }

    public void setContent(List<ContentDTO> content) {
        this.content = content;
    }

    public void setCurrentIntimacy(CurrentIntimacyDTO currentIntimacy) {
        this.currentIntimacy = currentIntimacy;
    }

    public void setIntimacyChange(Integer intimacyChange) {
        this.intimacyChange = intimacyChange;
    }

    public void setIntimacyDetails(List<IntimacyDetailsDTO> intimacyDetails) {
        this.intimacyDetails = intimacyDetails;
    }

    public void setIntimacyScore(Integer intimacyScore) {
        this.intimacyScore = intimacyScore;
    }

    public void setIntimacyUpgradeHint(String intimacyUpgradeHint) {
        this.intimacyUpgradeHint = intimacyUpgradeHint;
    }

    public void setMemory(MemoryInfoDTO memory) {
        this.memory = memory;
    }

    public void setMemoryManagement(MemoryManagementDTO memoryManagement) {
        this.memoryManagement = memoryManagement;
    }

    public static class CurrentIntimacyDTO {
        @SerializedName("imgUrl")
        private String imgUrl;
        /**
         * intimacyId is a String here, while IntimacyDetailsDTO holds it as an Integer. Matching
         * the two needs a conversion, e.g. String.valueOf(3) gives "3".
         */
        @SerializedName("intimacyId")
        private String intimacyId;
        @SerializedName("isAllowHotChat")
        private Boolean isAllowHotChat;
        @SerializedName("levelDesc")
        private String levelDesc;
        @SerializedName("levelName")
        private String levelName;
        /**
         * levelValue is boxed, so it is null when absent rather than 0.
         */
        @SerializedName("levelValue")
        private Integer levelValue;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntimacyId() {
            return intimacyId;
        }

        public Boolean getIsAllowHotChat() {
            return isAllowHotChat;
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public String getLevelName() {
            return levelName;
        }

        public Integer getLevelValue() {
            return levelValue;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIntimacyId(String intimacyId) {
            this.intimacyId = intimacyId;
        }

        public void setIsAllowHotChat(Boolean isAllowHotChat) {
            this.isAllowHotChat = isAllowHotChat;
        }

        public void setLevelDesc(String levelDesc) {
            this.levelDesc = levelDesc;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelValue(Integer levelValue) {
            this.levelValue = levelValue;
        }
    }

    /**
     * Wraps a plain list of memory text lines with no further structure.
     */
    public static class MemoryInfoDTO {
        private List<String> contents;

        public List<String> getContents() {
            return contents;
        }

        public void setContents(List<String> contents) {
            this.contents = contents;
        }
    }

    /**
     * Wraps the list of memory operations, each one an OperationsDTO.
     */
    public static class MemoryManagementDTO {
        private List<OperationsDTO> operations;

        public List<OperationsDTO> getOperations() {
            return operations;
        }

        public void setOperations(List<OperationsDTO> operations) {
            this.operations = operations;
        }
    }

    /**
     * One piece of reply content. The class sets no unit or range for delay and no fixed set of
     * values for type.
     */
    public static class ContentDTO {
        private Integer delay;
        private String text;
        private String type;

        public Integer getDelay() {
            return delay;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public void setDelay(Integer delay) {
            this.delay = delay;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One entry per intimacy id, recording whether it is active and when. activateTime stays an
     * unparsed String.
     */
    public static class IntimacyDetailsDTO {
        private Boolean isActivate;
        private String activateTime;
        private Integer intimacyId;

        /**
         * The accessor pair getActivate/setActivate works on the field isActivate, and the result
         * may be null.
         */
        public Boolean getActivate() {
            return isActivate;
        }

        public String getActivateTime() {
            return activateTime;
        }

        public Integer getIntimacyId() {
            return intimacyId;
        }

        public void setActivate(Boolean isActivate) {
            this.isActivate = isActivate;
        }

        public void setActivateTime(String activateTime) {
            this.activateTime = activateTime;
        }

        public void setIntimacyId(Integer intimacyId) {
            this.intimacyId = intimacyId;
        }
    }

    /**
     * One memory operation described by four Strings. Nothing here checks category or type against
     * a fixed set.
     */
    public static class OperationsDTO {
        private String category;
        private String content;
        private String memoryId;
        private String type;

        public String getCategory() {
            return category;
        }

        public String getContent() {
            return content;
        }

        public String getMemoryId() {
            return memoryId;
        }

        public String getType() {
            return type;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMemoryId(String memoryId) {
            this.memoryId = memoryId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
