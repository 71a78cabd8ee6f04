/*
 * Gson bean of a created story chat: a session id string and a nested PlotDTO holding the plot's
 * title, cover image URL, goals and keyword list, each under a JSON key equal to its field name.
 */
package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.ArrayList;

/**
 * Story chat session created for a plot, with the plot it plays.
 */
public class StoryChatCreateEntity extends BaseEntity {
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("plot")
    private PlotDTO plot;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public PlotDTO getPlot() {
        return plot;
    }

    public void setPlot(PlotDTO plot) {
        this.plot = plot;
    }

    /**
     * PlotDTO is a static nested class, so Gson can build it without an outer instance; plotGoals
     * is its only field with a setter, so the other fields are filled only by deserialisation.
     */
    public static class PlotDTO extends BaseEntity {
        @SerializedName("title")
        private String title;
        @SerializedName("coverImgUrl")
        private String coverImgUrl;
        @SerializedName("plotGoals")
        private String plotGoals;
        /**
         * Declared as ArrayList, so Gson builds an ArrayList for the JSON array, and the field
         * stays null when the key is absent.
         */
        @SerializedName("keywords")
        private ArrayList<String> keywords;

        public String getTitle() {
            return title;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getPlotGoals() {
            return plotGoals;
        }

        public void setPlotGoals(String plotGoals) {
            this.plotGoals = plotGoals;
        }

        public ArrayList<String> getKeywords() {
            return keywords;
        }
    }
}
