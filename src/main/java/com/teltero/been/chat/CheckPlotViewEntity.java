package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * Plot view of a story chat: its main character and goals.
 */
public class CheckPlotViewEntity extends BaseEntity {
    @SerializedName("mainCharacter")
    private String mainCharacter;

    @SerializedName("plotGoals")
    private String plotGoals;

    public String getMainCharacter() {
        return mainCharacter;
    }

    public void setMainCharacter(String mainCharacter) {
        this.mainCharacter = mainCharacter;
    }

    public String getPlotGoals() {
        return plotGoals;
    }

    public void setPlotGoals(String plotGoals) {
        this.plotGoals = plotGoals;
    }
}
