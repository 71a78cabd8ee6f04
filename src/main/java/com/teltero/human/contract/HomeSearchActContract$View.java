package com.teltero.human.contract;

import com.teltero.been.human.HumanTagEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

import java.util.List;

/** 人类搜索界面 */
public abstract class HomeSearchActContract$View extends BaseHumanActContract$View {

    /**
     * All hooks do nothing by default. getKeyword returns an empty string rather than null unless
     * overridden.
     */
    public void showTags(List<HumanTagEntity> tags) {}
    public String getKeyword() { return ""; }
    public boolean isHistoryVisible() { return false; }
    public void showEmptyView() {}
}
