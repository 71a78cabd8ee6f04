/*
 * Base activity that adds a lazily created progress dialog on top of BaseIQBActivity to meet the
 * LoadingView contract. showLoading builds the dialog on first use and reuses it. dismissLoading
 * closes the dialog and drops it, so the next show starts with a fresh one.
 */
package com.teltero.dynamic.base.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import mvp.LoadingView;

public abstract class BaseDynamicActivity extends BaseIQBActivity implements LoadingView {
    /**
     * Null until the first showLoading call, and null again after each dismissLoading.
     */
    private MProgressDialog progressDialog;

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }

    @Override
    public void onDestroy() {
        // Runs the LoadingView default teardown before the activity's own onDestroy.
        LoadingView.super.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void injectComponent() {
        LoadingView.super.injectComponent();
    }

    @Override
    public void showLoading() {
        // Creates the dialog only once, so repeated calls show the same instance.
        if(progressDialog == null){
            progressDialog = new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(progressDialog);
    }


    @Override
    public void showLoading(String text) {
        if(progressDialog == null){
            progressDialog = new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(progressDialog);
    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void dismissLoading() {
        // Clearing the reference after closing means the next showLoading builds a new dialog
        // instead of reusing a closed one.
        DialogUtils.safeCloseDialog(progressDialog);
        progressDialog = null;
    }

    /**
     * Returns this same instance typed as an Activity.
     */
    public Activity getActivity() {
        return this;
    }

}
