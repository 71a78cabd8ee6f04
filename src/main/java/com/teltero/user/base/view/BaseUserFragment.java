/*
 * Base fragment for user screens, pairing BaseIQBFragment with the BaseUserView defaults. A lazily
 * created MProgressDialog is shown by showLoading and closed and released by dismissLoading.
 * initView hands the inflated rootView to an overridable initView(View). getDataManager fetches
 * the DataManager from the application component on every call.
 */
package com.teltero.user.base.view;

import android.view.View;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.base.view.fragment.BaseIQBFragment;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import baseview.BaseUserView;

public abstract class BaseUserFragment extends BaseIQBFragment implements BaseUserView {

    private MProgressDialog progressDialog;

    public BaseUserFragment() {
    }

    @Override
    public void injectComponent() {
        BaseUserView.super.injectComponent();
    }

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            // The dialog is built with getActivity(), which is null while the fragment is
            // detached, so loading should be shown only while attached.
            progressDialog = new MProgressDialog(getActivity());
        }
        DialogUtils.safeShowDialog(progressDialog);
    }

    @Override
    public void showLoading(String msg) {
        if (progressDialog == null) {
            progressDialog = new MProgressDialog(getActivity());
        }
        DialogUtils.safeShowDialog(progressDialog);
    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void dismissLoading() {
        DialogUtils.safeCloseDialog(progressDialog);
        // Releasing the reference makes the next showLoading create a new dialog bound to the
        // current activity.
        progressDialog = null;
    }


    /** The user fragments build their views from the inflated root. */
    @Override
    protected void initView() {
        initView(rootView);
    }

    /**
     * Empty hook; subclasses override it to find and wire their views under the given root.
     */
    protected void initView(View view) {
    }

    public DataManager getDataManager() {
        // Looked up on every call rather than cached, so it always reflects the application's
        // current component.
        return ApiApplication.getApp().getAppComponent().getDataManager();
    }

    @Override
    public void onDestroy() {
        // The interface teardown runs before the fragment's own onDestroy.
        BaseUserView.super.onDestroy();
        super.onDestroy();
    }
}
