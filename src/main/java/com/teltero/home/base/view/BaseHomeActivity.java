/*
 * Common base for home-module activities that joins the project activity base with the HomeView
 * contract. Component injection and teardown go through HomeView's default methods. Loading states
 * are shown with one lazily created progress dialog.
 */
package com.teltero.home.base.view;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import contract.HomeView;

public abstract class BaseHomeActivity extends BaseIQBActivity implements HomeView {

    private MProgressDialog progressDialog;

    @Override
    public void injectComponent() {
        HomeView.super.injectComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onDestroy() {
        // HomeView's teardown runs before the activity's own onDestroy.
        HomeView.super.onDestroy();
        super.onDestroy();
    }


    @Override
    public void showLoading() {
        // The dialog is created on first use and reused while it is showing. dismissLoading drops
        // it, so the next showLoading builds a fresh one.
        if ( progressDialog==null){
            progressDialog=new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(progressDialog);
    }

    @Override
    public void showLoading(String msg) {
        if ( progressDialog==null){
            progressDialog=new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(progressDialog);
    }
    @Override
    public void cancelLoading() {

    }
    @Override
    public void dismissLoading() {
        DialogUtils.safeCloseDialog(progressDialog);
        progressDialog=null;
    }

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }
}
