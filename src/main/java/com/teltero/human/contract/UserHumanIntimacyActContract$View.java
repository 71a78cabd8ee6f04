package com.teltero.human.contract;

import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

public abstract class UserHumanIntimacyActContract$View extends BaseHumanActContract$View {

    /**
     * Optional hooks. The level arrives as a boxed Integer, and getTargetId defaults to an empty
     * string.
     */
    public void showIntimacyInfo(UserHumanDetailsEntity entity) {}
    public void showIntimacyLevel(Integer level) {}
    public String getTargetId() { return ""; }
    public void hideIntimacyLoading() {}
}
