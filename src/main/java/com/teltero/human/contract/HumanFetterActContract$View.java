package com.teltero.human.contract;

import com.teltero.been.human.HumanGravityEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

/** 人类羁绊界面 */
public abstract class HumanFetterActContract$View extends BaseHumanActContract$View {

    /**
     * Optional hooks that do nothing by default. Info and rank both receive the same entity type.
     */
    public void showFetterInfo(HumanGravityEntity entity) {}
    public void showFetterRank(HumanGravityEntity entity) {}
    public void hideFetterLoading() {}
}
