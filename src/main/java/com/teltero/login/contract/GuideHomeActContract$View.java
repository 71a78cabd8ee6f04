package com.teltero.login.contract;

import com.teltero.login.base.contract.BaseLoginActContract$View;

/**
 * The message hooks do nothing unless a subclass overrides them.
 */
public abstract class GuideHomeActContract$View extends BaseLoginActContract$View {
    public void showMessage(String message) {
    }

    public void hideMessage() {
    }
}
