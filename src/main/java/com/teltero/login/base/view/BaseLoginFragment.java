/*
 * Fragment version of the login base. It keeps its own progress dialog, created when first needed
 * with the host activity as its context. showLoading shows it, and dismissLoading closes and drops
 * it.
 */
package com.teltero.login.base.view;

import com.teltero.api.base.view.fragment.BaseIQBFragment;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import loginview.LoginBaseView;

/**
 * Fragment counterpart of BaseLoginActivity, using a progress dialog owned by the host activity.
 */
public abstract class BaseLoginFragment extends BaseIQBFragment implements LoginBaseView {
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
    public void onDestroy() {
        // Unlike the activity version, this does not call LoginBaseView's default onDestroy.
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (this.progressDialog==null){
            // getActivity returns null once the fragment is detached, so the dialog should only be
            // built while the fragment is attached.
            this.progressDialog = new MProgressDialog(getActivity());
        }
        DialogUtils.safeShowDialog(this.progressDialog);
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored here too.
        if (this.progressDialog==null){
            this.progressDialog = new MProgressDialog(getActivity());
        }
        DialogUtils.safeShowDialog(this.progressDialog);
    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void dismissLoading() {
        DialogUtils.safeCloseDialog(this.progressDialog);
        this.progressDialog=null;
    }
}
