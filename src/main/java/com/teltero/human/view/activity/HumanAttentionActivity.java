/*
 * Screen opened through the ARouter path below that shows the human_attention_activity layout.
 * Dagger fills the presenter field when inject runs, and getPresenter returns that instance; the
 * click and view setup hooks are left empty.
 */
package com.teltero.human.view.activity;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.human.R;
import com.teltero.human.contract.HumanAttentionActContract;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.HumanAttentionPresenter;

/**
 * @Type 我的人类关注页面
 */
@Route(path = "/human_attention/teltero/activity/")
@SuppressLint("NonConstantResourceId")
public class HumanAttentionActivity extends HumanAttentionActContract.View {

    @Inject
    protected HumanAttentionPresenter presenter;

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Until this call fills the field, presenter is null, and getPresenter returns null.
        activityComponent.inject(this);
    }


    @Override
    protected void initOnClicked() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public HumanAttentionPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.human_attention_activity;
    }


}
