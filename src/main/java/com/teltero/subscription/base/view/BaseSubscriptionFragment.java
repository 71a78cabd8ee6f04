/*
 * Fragment counterpart of the subscription base activity. It adds a progress dialog, built on the
 * host activity, to BaseIQBFragment through LoadingView, and shows and closes it with DialogUtils.
 */
package com.teltero.subscription.base.view;

import com.teltero.api.base.view.fragment.BaseIQBFragment;
import com.teltero.api.utils.DialogUtils;
import com.teltero.src.widget.dialog.impl.MProgressDialog;

import mvp.LoadingView;

public abstract class BaseSubscriptionFragment extends BaseIQBFragment implements LoadingView {

    private MProgressDialog loadingDialog;

    @Override
    public void injectComponent() {
        LoadingView.super.injectComponent();
    }

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // The dialog is built on the host activity, so showLoading needs the fragment to be
            // attached, because getActivity() returns null otherwise.
            loadingDialog = new MProgressDialog(getActivity());
        }
        DialogUtils.safeShowDialog(loadingDialog);
    }

    @Override
    public void showLoading(String hit) {
        if (loadingDialog == null) {
            loadingDialog = new MProgressDialog(getActivity());
        }
        DialogUtils.safeShowDialog(loadingDialog);
    }

    @Override
    public void cancelLoading() {

    }

    @Override
    public void dismissLoading() {
        DialogUtils.safeCloseDialog(loadingDialog);
        // Clearing the field means each show after a dismiss builds a fresh dialog.
        loadingDialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
