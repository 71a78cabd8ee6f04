/*
 * Base fragment that fulfils LoadingView with a progress dialog attached to the host activity. The
 * dialog is built on first show and forgotten on dismiss. onDestroy closes any open dialog before
 * the parent teardown runs.
 */
package com.teltero.create.base.view;

import com.teltero.api.base.view.fragment.BaseIQBFragment;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import contract.LoadingView;

public abstract class BaseCreateFragment extends BaseIQBFragment implements LoadingView {
    private MProgressDialog progressDialog;
    @Override
    public void showLoading() {
        if(progressDialog==null){
            // getActivity() supplies the dialog context, so this only works while the fragment is
            // attached.
            progressDialog = new MProgressDialog(getActivity());
        }
        DialogUtils.safeShowDialog(progressDialog);
    }

    @Override
    public void showLoading(String msg) {
        if(progressDialog==null){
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
        // Dropping the reference means a later show builds a new dialog.
        progressDialog = null;
    }

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }

    @Override
    public void injectComponent() {
        LoadingView.super.injectComponent();
    }

    @Override
    public void onDestroy() {
        // Closes an open dialog before the fragment goes away.
        dismissLoading();
        super.onDestroy();
    }
}
