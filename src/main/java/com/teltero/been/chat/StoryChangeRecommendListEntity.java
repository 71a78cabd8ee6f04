package com.teltero.been.chat;

import com.teltero.been.base.BaseEntity;

/**
 * A character that a story's main role can be switched to (recommended, followed or the user's own).
 */
public class StoryChangeRecommendListEntity extends BaseEntity {
    private String virtualCharacterId;
    private String name;
    private String avatarUrl;
    private boolean original;
    private boolean used;
    /** Chosen in the list on the device; not sent by the server. */
    private transient boolean select;

    public String getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
