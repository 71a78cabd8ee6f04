package com.teltero.been.chat;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * Plot view of a story chat: its main character and goals.
 */
public class CheckPlotViewEntity extends BaseEntity {
    @SerializedName("mainCharacter")
    private MainCharacterDTO mainCharacter;

    @SerializedName("plotGoals")
    private String plotGoals;

    public MainCharacterDTO getMainCharacter() {
        return mainCharacter;
    }

    public void setMainCharacter(MainCharacterDTO mainCharacter) {
        this.mainCharacter = mainCharacter;
    }

    public String getPlotGoals() {
        return plotGoals;
    }

    public void setPlotGoals(String plotGoals) {
        this.plotGoals = plotGoals;
    }

    /** The character the user plays in the story. */
    public static class MainCharacterDTO extends BaseEntity {
        private String name;
        private String avatarUrl;
        /** True when the user may play the story as another character. */
        private boolean allowSwitch;

        public String getName() {
            return name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public boolean isAllowSwitch() {
            return allowSwitch;
        }
    }
}
