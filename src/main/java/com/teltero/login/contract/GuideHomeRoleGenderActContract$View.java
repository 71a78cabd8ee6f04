package com.teltero.login.contract;

import com.teltero.login.base.contract.BaseLoginActContract$View;

/**
 * The gender options hook does nothing unless it is overridden.
 */
public abstract class GuideHomeRoleGenderActContract$View extends BaseLoginActContract$View {

    public void showGenderOptions(){

    }
}
