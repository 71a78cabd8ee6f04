package com.teltero.login.contract;

import com.teltero.login.base.contract.BaseLoginActContract$View;

/**
 * Subclasses must read and set the agreement state. The change hook is optional.
 */
public abstract class LoginMainHomeActContract$View extends BaseLoginActContract$View {

    public abstract boolean isAgreementChecked();

    public abstract void setCheckedState(boolean isChecked);

    public void onCheckChanged(boolean isChecked) {

    }
}
