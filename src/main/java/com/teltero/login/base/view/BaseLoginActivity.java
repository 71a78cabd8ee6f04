/*
 * Base activity for login screens that owns one progress dialog, created the first time it is
 * needed. Either showLoading overload shows it. dismissLoading closes the dialog and drops it, so
 * the next show builds a fresh one. The other overrides just forward to the superclass or to
 * LoginBaseView's default methods.
 */
package com.teltero.login.base.view;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import loginview.LoginBaseView;

public abstract class BaseLoginActivity extends BaseIQBActivity implements LoginBaseView {
    private MProgressDialog progressDialog;

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }

    @Override
    public void injectComponent() {
        LoginBaseView.super.injectComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onDestroy() {
        // The interface's default onDestroy runs before the activity's own teardown.
        LoginBaseView.super.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (this.progressDialog==null){
            this.progressDialog = new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(this.progressDialog);
    }

    @Override
    public void showLoading(String message) {
        // The message argument is not used; this shows the same dialog as the no-argument
        // overload.
        if (this.progressDialog==null){
            this.progressDialog = new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(this.progressDialog);
    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void dismissLoading() {
        DialogUtils.safeCloseDialog(this.progressDialog);
        // Clearing the field makes the next showLoading build a new dialog.
        this.progressDialog=null;
    }
}
