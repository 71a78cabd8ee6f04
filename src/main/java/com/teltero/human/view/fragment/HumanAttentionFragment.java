/*
 * A fragment with a route path that supplies its layout, has the component inject its presenter
 * and returns that presenter, while its view, click and data setup hooks do nothing.
 */
package com.teltero.human.view.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.human.R;
import com.teltero.human.contract.HumanAttentionFraContract;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.HumanAttentionPresenter;

@Route(path = "/human_attention/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class HumanAttentionFragment extends HumanAttentionFraContract.View {

    @Inject
    protected HumanAttentionPresenter presenter;

    @Override
    protected void initOnClicked() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public int bindLayoutId() {
        return R.layout.human_attention_fragment;
    }

    @Override
    public void inject(ActivityComponent component) {
        // Fills presenter through the component's injectAttention method.
        component.injectAttention(this);
    }

    @Override
    protected void initView(View view) {
        // 初始化view
        initAttention();

    }

    @Override
    public HumanAttentionPresenter getPresenter() {
        return presenter;
    }


    private void initAttention() {
    }
}
