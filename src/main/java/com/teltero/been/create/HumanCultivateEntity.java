/*
 * Models a virtual character's cultivation progress as Gson reads it: overall completion, counts,
 * ids, a set of named tasks and the character's current settings. TasksDTO holds seven tasks, each
 * a HumanCultivateDTO with its own completed flag, time and name, while HumanCultivateVcInfo
 * carries the chat model, visibility, dialogue samples and voice. Data flows from the outer object
 * into these nested classes, and callers read nested values through chained getters that mostly
 * return null for absent keys; only getChatModel creates a value on demand.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.ArrayList;

/**
 * 虚拟角色培养任务进度
 */

public class HumanCultivateEntity extends BaseEntity {
    @SerializedName("allTasksCompleted")
    private Boolean allTasksCompleted;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a string stays a
     * String, a number becomes a Double and an object becomes a map; check the type before
     * casting.
     */
    @SerializedName("allTasksCompletedTime")
    private Object allTasksCompletedTime;
    /**
     * A count held as a String, as is total; computing progress such as 3 of 7 needs both parsed
     * first, and a null or non-numeric value makes Integer.parseInt throw.
     */
    @SerializedName("completedCount")
    private String completedCount;
    /**
     * Null when the tasks key is absent, so check it before calling its getters.
     */
    @SerializedName("tasks")
    private TasksDTO tasks;

    public Boolean getAllTasksCompleted() {
        return allTasksCompleted;
    }

    public Object getAllTasksCompletedTime() {
        return allTasksCompletedTime;
    }

    public String getCompletedCount() {
        return completedCount;
    }

    public TasksDTO getTasks() {
        return tasks;
    }

    public String getTotal() {
        return total;
    }

    public Object getTrainingProgramId() {
        return trainingProgramId;
    }

    public String getUserId() {
        return userId;
    }

    public HumanCultivateVcInfo getVcInfo() {
        return vcInfo;
    }

    public String getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setAllTasksCompleted(Boolean allTasksCompleted) {
        this.allTasksCompleted = allTasksCompleted;
    }

    public void setAllTasksCompletedTime(Object allTasksCompletedTime) {
        this.allTasksCompletedTime = allTasksCompletedTime;
    }

    public void setCompletedCount(String completedCount) {
        this.completedCount = completedCount;
    }

    public void setTasks(TasksDTO tasks) {
        this.tasks = tasks;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTrainingProgramId(Object trainingProgramId) {
        this.trainingProgramId = trainingProgramId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVcInfo(HumanCultivateVcInfo vcInfo) {
        this.vcInfo = vcInfo;
    }

    public void setVirtualCharacterId(String virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }

    @SerializedName("total")
    private String total;
    /**
     * Also an untyped Object, converted the same way as allTasksCompletedTime.
     */
    @SerializedName("trainingProgramId")
    private Object trainingProgramId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("vcInfo")
    private HumanCultivateVcInfo vcInfo;
    /**
     * A String here, unlike the Long used for the same key in CreateSiyaTrueEntity, so values
     * passed between the two need converting.
     */
    @SerializedName("virtualCharacterId")
    private String virtualCharacterId;

    /**
     * One slot per task, each a HumanCultivateDTO; a task missing from the JSON leaves its slot
     * null rather than an incomplete entry.
     */
    public static class TasksDTO {
        @SerializedName("chapter")
        private HumanCultivateDTO chapter;
        @SerializedName("chatModel")
        private HumanCultivateDTO chatModel;
        @SerializedName("dialogueSample")
        private HumanCultivateDTO dialogueSample;
        @SerializedName("post")
        private HumanCultivateDTO post;
        @SerializedName("subPrice")
        private HumanCultivateDTO subPrice;
        @SerializedName("visibility")
        private HumanCultivateDTO visibility;
        @SerializedName("voice")
        private HumanCultivateDTO voice;

        public HumanCultivateDTO getChapter() {
            return chapter;
        }

        public HumanCultivateDTO getChatModel() {
            return chatModel;
        }

        public HumanCultivateDTO getDialogueSample() {
            return dialogueSample;
        }

        public HumanCultivateDTO getPost() {
            return post;
        }

        public HumanCultivateDTO getSubPrice() {
            return subPrice;
        }

        public HumanCultivateDTO getVisibility() {
            return visibility;
        }

        public HumanCultivateDTO getVoice() {
            return voice;
        }

        public void setChapter(HumanCultivateDTO chapter) {
            this.chapter = chapter;
        }

        public void setChatModel(HumanCultivateDTO chatModel) {
            this.chatModel = chatModel;
        }

        public void setDialogueSample(HumanCultivateDTO dialogueSample) {
            this.dialogueSample = dialogueSample;
        }

        public void setPost(HumanCultivateDTO post) {
            this.post = post;
        }

        public void setSubPrice(HumanCultivateDTO subPrice) {
            this.subPrice = subPrice;
        }

        public void setVisibility(HumanCultivateDTO visibility) {
            this.visibility = visibility;
        }

        public void setVoice(HumanCultivateDTO voice) {
            this.voice = voice;
        }

        public static class HumanCultivateDTO {
            /**
             * Boxed Boolean, so a missing completed key is null, not false; testing it with if
             * (getCompleted()) then throws NullPointerException.
             */
            @SerializedName("completed")
            private Boolean completed;
            @SerializedName("completedTime")
            private Object completedTime;
            @SerializedName("taskName")
            private String taskName;

            public Boolean getCompleted() {
                return completed;
            }

            public Object getCompletedTime() {
                return completedTime;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setCompleted(Boolean completed) {
                this.completed = completed;
            }

            public void setCompletedTime(Object completedTime) {
                this.completedTime = completedTime;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }
        }
    }

    public static class HumanCultivateVcInfo {
        @SerializedName("chatModel")
        private HumanModelInfo chatModel;
        /**
         * Integer code read as is; no range is checked here.
         */
        @SerializedName("visibility")
        private Integer visibility;
        /**
         * Starts as an empty list, so a missing key leaves it empty; an explicit JSON null or
         * setDialogueSample(null) still replaces it with null.
         */
        @SerializedName("dialogueSample")
        private ArrayList<CreateDialogueEntity> dialogueSample = new ArrayList<>();
        /**
         * Null until set or read from JSON; unlike chatModel, it is not created on demand.
         */
        @SerializedName("voice")
        private CreateSiyaCharacterEntity.VoiceDTO voice = null;

        /**
         * Creates an empty HumanModelInfo on first read when none arrived, so the result is never
         * null, though its id and name may be; the created object stays stored.
         */
        public HumanModelInfo getChatModel() {
            if(chatModel==null){
                chatModel=new HumanModelInfo();
            }
            return chatModel;
        }

        public ArrayList<CreateDialogueEntity> getDialogueSample() {
            return dialogueSample;
        }

        public Integer getVisibility() {
            return visibility;
        }

        public CreateSiyaCharacterEntity.VoiceDTO getVoice() {
            return voice;
        }

        public void setChatModel(HumanModelInfo chatModel) {
            this.chatModel = chatModel;
        }

        public void setDialogueSample(ArrayList<CreateDialogueEntity> dialogueSample) {
            this.dialogueSample = dialogueSample;
        }

        public void setVisibility(Integer visibility) {
            this.visibility = visibility;
        }

        public void setVoice(CreateSiyaCharacterEntity.VoiceDTO voice) {
            this.voice = voice;
        }

        /**
         * Same two keys as HumanChatModelEntity, without the BaseEntity parent.
         */
        public static class HumanModelInfo {
            @SerializedName("chatModelId")
            private String chatModelId;
            @SerializedName("chatModelName")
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
}
