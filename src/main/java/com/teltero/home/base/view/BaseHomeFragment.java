/*
 * Fragment counterpart of BaseHomeActivity: it joins the project fragment base with HomeView,
 * injects through HomeView's default and runs HomeView's teardown before the fragment's own
 * onDestroy.
 */
package com.teltero.home.base.view;

import com.teltero.api.base.view.fragment.BaseIQBFragment;

import contract.HomeView;

public abstract class BaseHomeFragment extends BaseIQBFragment implements HomeView {


    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }

    @Override
    public void injectComponent() {
        HomeView.super.injectComponent();
    }

    @Override
    public void onDestroy() {
        HomeView.super.onDestroy();
        super.onDestroy();
    }


}
