package com.teltero.human.contract;

import com.teltero.been.human.HumanTagEntity;
import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.human.base.contract.BaseHumanFrgContract$View;

import java.util.ArrayList;

/**
 * @Type 人类冒险内容接口
 */
public abstract class HumanAdventureFrgContract$View extends BaseHumanFrgContract$View {
    /**
     * Tag list, tag type and selected position are read back from the view, so each subclass keeps
     * this state itself.
     */
    public abstract ArrayList<HumanTagEntity> getTagList();

    public abstract int getTagType();

    public abstract int getSelectedTagPosition();

    public abstract void setTagList(ArrayList<HumanTagEntity> tags);

    public abstract void showTagForHuman(HumanTagForHumanEntity entity);

    /**
     * onTagsReset and onFilterReset default to doing nothing, so a subclass overrides only the
     * resets it reacts to.
     */
    public void onTagsReset() {
    }

    public void onFilterReset() {
    }

    public abstract void selectTag(HumanTagEntity tag);

    public abstract void onTagForHumanLoaded(HumanTagForHumanEntity entity);

    public abstract void onTagClicked(HumanTagEntity tag);

    public abstract void loadData();
}
