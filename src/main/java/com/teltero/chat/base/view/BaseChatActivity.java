/*
 * Shares one progress dialog per chat screen: showLoading builds it on demand and shows it, while
 * dismissLoading closes it and drops the reference, so the next show builds a fresh one.
 */
package com.teltero.chat.base.view;

import android.app.Activity;

import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

/**
 * Activity base of the chat module; its screens share one progress dialog, created on first show.
 */
public abstract class BaseChatActivity extends BaseIQBActivity {
    private MProgressDialog progressDialog;

    @Override
    public void showLoading() {
        if (this.progressDialog == null) {
            this.progressDialog = new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(this.progressDialog);
    }

    @Override
    public void showLoading(String message) {
        // The message is not passed on; this shows the same dialog as the plain call.
        showLoading();
    }

    @Override
    public void dismissLoading() {
        DialogUtils.safeCloseDialog(this.progressDialog);
        this.progressDialog = null;
    }

    public Activity asActivity() {
        return this;
    }
}
