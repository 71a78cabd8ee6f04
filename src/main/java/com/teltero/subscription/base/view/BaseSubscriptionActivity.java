/*
 * Base activity for the subscription screens that adds a lazily created progress dialog to
 * BaseIQBActivity through the LoadingView contract. Either showLoading builds the dialog on first
 * use and shows it through DialogUtils. dismissLoading closes it and drops the reference, so the
 * next show builds a new dialog.
 */
package com.teltero.subscription.base.view;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import mvp.LoadingView;

public abstract class BaseSubscriptionActivity extends BaseIQBActivity implements LoadingView {

    private MProgressDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void injectComponent() {
        // Uses the default injectComponent from LoadingView rather than the one from the activity
        // base.
        LoadingView.super.injectComponent();
    }

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused until dismissLoading clears the field.
        if (loadingDialog == null) {
            loadingDialog = new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(loadingDialog);
    }

    @Override
    public void showLoading(String hit) {
        if (loadingDialog == null) {
            loadingDialog = new MProgressDialog(this);
        }
        DialogUtils.safeShowDialog(loadingDialog);
    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void dismissLoading() {
        DialogUtils.safeCloseDialog(loadingDialog);
        loadingDialog = null;
    }

    @Override
    public void onDestroy() {
        // LoadingView's default onDestroy runs before the activity's own teardown.
        LoadingView.super.onDestroy();
        super.onDestroy();
    }

}
