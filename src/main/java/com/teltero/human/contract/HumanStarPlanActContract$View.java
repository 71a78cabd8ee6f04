package com.teltero.human.contract;

import com.teltero.been.human.HumanStarPlanInfoEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

/**
 * 人类星愿界面
 */
public abstract class HumanStarPlanActContract$View extends BaseHumanActContract$View {

    /**
     * All hooks do nothing by default. The title and description getters return empty strings,
     * never null, unless overridden.
     */
    public void showStarPlanInfo(HumanStarPlanInfoEntity entity) {
    }

    public String getPlanTitle() {
        return "";
    }

    public String getPlanDesc() {
        return "";
    }

    public void onApplySuccess() {
    }

    public void hideLoading() {
    }

    public void onPlanEnd() {
    }
}
