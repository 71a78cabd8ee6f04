/*
 * Shows subscription plans in a vertical RecyclerView fed by the injected PlanListPresenter.
 * initView builds the adapter and a scroll listener that holds the layout manager and presenter,
 * then initializes the presenter and requests plans. showPlan adds each entity's flow list to the
 * adapter, and showPlanDetail refreshes the adapter with it.
 */
package com.teltero.subscription.view.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.been.subscription.SubscriptionPlanEntity;
import com.teltero.subscription.R;
import com.teltero.subscription.R2;
import com.teltero.subscription.adapter.SubscriptionPlanListAdp;
import com.teltero.subscription.clicklisten.SubscriptionPlanEndLessOnScrollListener;
import com.teltero.subscription.contract.SubscriptionPlanFraContract;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.PlanListPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = "/subscription_plan/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class SubscriptionPlanFragment extends SubscriptionPlanFraContract.View {

    @Inject
    protected PlanListPresenter presenter;

    @BindView(R2.id.subscription_plan_list)
    RecyclerView subscriptionPlanList;

    private SubscriptionPlanListAdp adapter;

    private void initPlanList() {
        adapter = new SubscriptionPlanListAdp(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        subscriptionPlanList.setLayoutManager(linearLayoutManager);
        subscriptionPlanList.setAdapter(adapter);
        SubscriptionPlanEndLessOnScrollListener onScrollListener = new SubscriptionPlanEndLessOnScrollListener(linearLayoutManager).setPresenter(presenter);
        subscriptionPlanList.addOnScrollListener(onScrollListener);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.subscription_plan_fragment;
    }

    @Override
    protected void initOnClicked() {
    }

    @Override
    protected void initData() {}

    @Override
    protected void initView(View baseView) {
        // The adapter is built before the request so the response handlers have an adapter to
        // write into; presenter.init runs before requestPlan.
        initPlanList();
        presenter.init();
        presenter.requestPlan();
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void showPlan(SubscriptionPlanEntity entity) {
        // Entity must be non-null; its flow list goes straight to the adapter without a check.
        adapter.addData(entity.getFlowVoList());
    }

    @Override
    public void showPlanDetail(SubscriptionPlanEntity entity) {
        adapter.refresh(entity.getFlowVoList());
    }

    @Override
    public PlanListPresenter getPresenter() {
        return presenter;
    }

    /**
     * Fixed at 20, the same value the dot plan fragment returns.
     */
    @Override
    public int getPlanCount() {
        return 20;
    }
}
