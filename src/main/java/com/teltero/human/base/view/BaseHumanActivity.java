/*
 * Base activity that plugs the BaseView contract into BaseIQBActivity and owns one lazily created
 * progress dialog. showLoading builds the dialog on first use and shows it through DialogUtils,
 * and dismissLoading closes it and drops the reference so the next showLoading builds a fresh one.
 */
package com.teltero.human.base.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import baseview.BaseView;

public abstract class BaseHumanActivity extends BaseIQBActivity implements BaseView {
    /**
     * Null until the first showLoading call, and null again after dismissLoading.
     */
    private MProgressDialog mLoadingDialog;

    @Override
    public void injectComponent() {
        BaseView.super.injectComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onDestroy() {
        // Runs the BaseView default teardown before the activity's own onDestroy.
        BaseView.super.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(this.mLoadingDialog);
    }

    @Override
    public void showLoading(String stringRes) {
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(this.mLoadingDialog);
    }

    @Override
    public void cancelLoading() {
    }

    @Override
    public void dismissLoading() {
        DialogUtils.safeCloseDialog(this.mLoadingDialog);
        // Clearing the field makes the next showLoading create a new dialog rather than reuse the
        // closed one.
        this.mLoadingDialog = null;
    }

    public Activity getHostActivity() {
        return this;
    }

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }
}
