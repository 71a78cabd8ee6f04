package com.teltero.been.chat;

import com.teltero.been.base.BaseEntity;

import java.util.List;

/**
 * One step of a story chat as the socket sends it: the choice offered next, the changes of the
 * player's metrics and, once the story has ended, its evaluation.
 */
public class StoryChatSocketEntity extends BaseEntity {
    private DecisionTaskDTO decisionTask;
    private boolean ended;
    private EvaluationDTO evaluation;
    private List<PerformanceMetricschangeDTO> performanceMetricsChanges;
    private String sessionId;
    /** The scenes of this step, shown one after another. */
    private List<SceneDTO> scenes;

    public String getSessionId() {
        return sessionId;
    }

    public List<SceneDTO> getScenes() {
        return scenes;
    }

    public DecisionTaskDTO getDecisionTask() {
        return decisionTask;
    }

    public boolean isEnded() {
        return ended;
    }

    public EvaluationDTO getEvaluation() {
        return evaluation;
    }

    public List<PerformanceMetricschangeDTO> getPerformanceMetricsChanges() {
        return performanceMetricsChanges;
    }

    public static class DecisionTaskDTO extends BaseEntity {
        private String taskDescription;
        private String optionA;
        private String optionB;
        private String optionC;

        public String getTaskDescription() {
            return taskDescription;
        }

        public String getOptionA() {
            return optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public String getOptionC() {
            return optionC;
        }
    }

    public static class EvaluationDTO extends BaseEntity {
        private String endingDescription;
        private String rating;

        public String getEndingDescription() {
            return endingDescription;
        }

        public String getRating() {
            return rating;
        }
    }

    public static class PerformanceMetricschangeDTO extends BaseEntity {
        private String performanceMetric;
        private MetricsDTO metrics;

        public String getPerformanceMetric() {
            return performanceMetric;
        }

        public MetricsDTO getMetrics() {
            return metrics;
        }
    }

    public static class MetricsDTO extends BaseEntity {
        private int change;

        public int getChange() {
            return change;
        }
    }

    /** A scene: "0" the narration, with a title; "2" a character's line; in a play's history, "1" the user's line. */
    public static class SceneDTO extends BaseEntity {
        /** Set on the rows of a play's history. */
        private String msgId;
        private String type;
        private String title;
        private String content;
        private String character;
        private String avatarUrl;

        public String getMsgId() {
            return msgId;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCharacter() {
            return character;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
