/*
 * Fragment counterpart of BaseHumanActivity that connects BaseView to BaseIQBFragment and keeps
 * one lazily built progress dialog tied to the host activity. View setup is routed to an
 * initView(View) hook that receives the inflated root. Subclasses override that hook and can reach
 * the shared DataManager through the activity component.
 */
package com.teltero.human.base.view;

import android.view.View;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.base.view.fragment.BaseIQBFragment;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import baseview.BaseView;

public abstract class BaseHumanFragment extends BaseIQBFragment implements BaseView {
    private MProgressDialog mLoadingDialog;

    @Override
    public void injectComponent() {
        BaseView.super.injectComponent();
    }

    @Override
    public void onDestroy() {
        // Closes any open loading dialog before the fragment is torn down.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new MProgressDialog(this.getActivity());
        }
        DialogUtils.safeShowDialog(this.mLoadingDialog);
    }

    @Override
    public void showLoading(String stringRes) {
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new MProgressDialog(this.getActivity());
        }
        DialogUtils.safeShowDialog(this.mLoadingDialog);
    }

    @Override
    public void cancelLoading() {
    }

    @Override
    public void dismissLoading() {
        DialogUtils.safeCloseDialog(this.mLoadingDialog);
        this.mLoadingDialog = null;
    }

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }

    /**
     * The human fragments set up their views from the inflated root.
     */
    @Override
    protected void initView() {
        initView(rootView);
    }

    /**
     * Empty by default; subclasses override it to bind their views from the root.
     */
    protected void initView(View rootView) {
    }

    public DataManager getDataManager() {
        // Fetched from the activity component on every call rather than cached.
        return getActivityComponent().dataManager();
    }
}
