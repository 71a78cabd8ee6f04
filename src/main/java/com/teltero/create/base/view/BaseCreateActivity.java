/*
 * Base activity that fulfils LoadingView with one progress dialog per activity. The dialog is
 * built on first show and shown and closed through DialogUtils. dismissLoading forgets the dialog,
 * so the next show builds a new one.
 */
package com.teltero.create.base.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import contract.LoadingView;

public abstract class BaseCreateActivity extends BaseIQBActivity implements LoadingView {
    private MProgressDialog progressDialog;
    @Override
    public void showLoading() {
        if(progressDialog==null){
            progressDialog = new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(progressDialog);
    }

    @Override
    public void showLoading(String msg) {
        if(progressDialog==null){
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
        // Clearing the field makes the next showLoading create a new dialog instead of reusing the
        // closed one.
        progressDialog = null;
    }

    public Activity asActivity() {
        return this;
    }

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onDestroy() {
        // The LoadingView default onDestroy runs before the activity's own teardown.
        LoadingView.super.onDestroy();
        super.onDestroy();
    }

    @Override
    public void injectComponent() {
        LoadingView.super.injectComponent();
    }
}
