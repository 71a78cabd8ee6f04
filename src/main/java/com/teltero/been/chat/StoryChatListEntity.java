package com.teltero.been.chat;

import com.teltero.been.base.BaseEntity;

import java.util.ArrayList;

/**
 * A page of stories: the hot ones, or the ones the user has played.
 */
public class StoryChatListEntity extends BaseEntity {
    private ArrayList<StoryDTO> rows;
    private int total;

    public ArrayList<StoryDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class StoryDTO extends BaseEntity {
        private String plotId;
        /** The user's play of the story, in the list of played stories. */
        private String sessionId;
        private String title;
        private String coverImgUrl;
        private long playedCount;
        /** 0 while the user's play of the story is still going on. */
        private int plotGameStatus;
        private String currentSceneTitle;
        private String rating;
        /** 0 when the play is not kept in the history. */
        private int memoryStatus;
        private ArrayList<String> keywords;

        public String getPlotId() {
            return plotId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public long getPlayedCount() {
            return playedCount;
        }

        public int getPlotGameStatus() {
            return plotGameStatus;
        }

        public String getCurrentSceneTitle() {
            return currentSceneTitle;
        }

        public String getRating() {
            return rating;
        }

        public int getMemoryStatus() {
            return memoryStatus;
        }

        public ArrayList<String> getKeywords() {
            return keywords;
        }
    }
}
