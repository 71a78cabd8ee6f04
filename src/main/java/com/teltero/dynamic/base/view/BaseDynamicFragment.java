/*
 * Fragment counterpart of the dynamic base activity, giving a LoadingView progress dialog on top
 * of BaseIQBFragment. The dialog is built on first use with the host activity as its context,
 * reused while shown, and dropped on dismiss.
 */
package com.teltero.dynamic.base.view;

import com.teltero.api.base.view.fragment.BaseIQBFragment;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import mvp.LoadingView;

public abstract class BaseDynamicFragment extends BaseIQBFragment implements LoadingView {
    private MProgressDialog progressDialog;

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }

    @Override
    public void onDestroy() {
        // Only the fragment's own teardown runs here; the LoadingView default onDestroy is not
        // invoked.
        super.onDestroy();
    }

    @Override
    public void injectComponent() {
        LoadingView.super.injectComponent();
    }

    @Override
    public void showLoading() {
        if(progressDialog == null){
            // getActivity() is the host activity, so this must run while the fragment is attached.
            progressDialog = new MProgressDialog(getActivity());
        }
        DialogUtils.safeShowDialog(progressDialog);
    }

    @Override
    public void showLoading(String text) {
        if(progressDialog == null){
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
        // Nulling forces the next showLoading to create a new dialog.
        progressDialog = null;
    }
}
