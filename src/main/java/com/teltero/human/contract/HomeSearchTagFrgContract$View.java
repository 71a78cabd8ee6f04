package com.teltero.human.contract;

import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.human.base.contract.BaseHumanFrgContract$View;

import java.util.List;

public abstract class HomeSearchTagFrgContract$View extends BaseHumanFrgContract$View {

    /**
     * The item, error and more-items hooks are abstract, so every tag fragment must implement
     * them.
     */
    public abstract void showTagItems(List<HumanTagForHumanEntity.RowsDTO> tagItems);
    public abstract void showTagError();
    /**
     * The grid uses 6 columns unless a subclass overrides this.
     */
    public int getSpanCount() { return 6; }
    public abstract void showMoreTags(List<HumanTagForHumanEntity.RowsDTO> rows);
    public boolean isTagEmpty() { return false; }
    public void hideTagLoading() {}
}
