/*
 * Base activity for user screens that mixes BaseIQBActivity with the BaseUserView defaults. It
 * owns one lazily created MProgressDialog: showLoading builds it on first use and shows it through
 * DialogUtils. dismissLoading closes it and drops the reference, so the next showLoading creates a
 * fresh dialog.
 */
package com.teltero.user.base.view;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import baseview.BaseUserView;

public abstract class BaseUserActivity extends BaseIQBActivity implements BaseUserView {

    private MProgressDialog progressDialog;

    @Override
    public void injectComponent() {
        // Explicitly runs the BaseUserView default method rather than any version inherited from
        // BaseIQBActivity.
        BaseUserView.super.injectComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }


    @Override
    public void showLoading() {
        // The dialog is reused across repeated showLoading calls until dismissLoading clears it.
        if (progressDialog == null) {
            progressDialog = new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(progressDialog);
    }

    @Override
    public void showLoading(String msg) {
        // The msg argument is not passed to the dialog; this behaves the same as showLoading().
        if (progressDialog == null) {
            progressDialog = new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(progressDialog);
    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void dismissLoading() {
        DialogUtils.safeCloseDialog(progressDialog);
        // Nulling the field lets a later showLoading build a new dialog instead of reshowing the
        // closed one.
        progressDialog = null;
    }

    @Override
    public void onDestroy() {
        // The BaseUserView teardown runs before the activity's own onDestroy.
        BaseUserView.super.onDestroy();
        super.onDestroy();
    }
}
