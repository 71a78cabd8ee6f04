/*
 * Shows one of two plan lists in a single RecyclerView, chosen by the SUBSCRIPTION_PLAN_KEY
 * fragment argument that isAutoRenewEnabled reads. initView builds the matching adapter and scroll
 * listener, tells the injected DotPlanListPresenter which mode it is in, and requests the matching
 * data. Responses arrive at showPlan or showPlanDetail in one mode and at showOutPlan or
 * appendOutPlan in the other. The show methods add rows and the other two refresh them, and every
 * one then posts the entity's three balance strings on the default EventBus for any subscriber.
 */
package com.teltero.subscription.view.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.been.event.EventDotPlanDataEntity;
import com.teltero.been.subscription.SubscriptionDotOutPlanEntity;
import com.teltero.been.subscription.SubscriptionDotPlanEntity;
import com.teltero.subscription.R;
import com.teltero.subscription.R2;
import com.teltero.subscription.adapter.SubscriptionDotPlanListAdp;
import com.teltero.subscription.adapter.SubscriptionDotPlanOutListAdp;
import com.teltero.subscription.clicklisten.SubscriptionDotPlanEndLessOnScrollListener;
import com.teltero.subscription.contract.SubscriptionDotPlanFraContract;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.DotPlanListPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = "/subscription_dot_plan/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class SubscriptionDotPlanFragment extends SubscriptionDotPlanFraContract.View {

    @Inject
    protected DotPlanListPresenter presenter;

    private SubscriptionDotPlanListAdp listAdapter;

    private SubscriptionDotPlanOutListAdp outListAdapter;

    @BindView(R2.id.subscription_plan_dot_list)
    RecyclerView subscriptionPlanList;


    private void initDotPlanList() {
        // Only one adapter is created and the other stays null, so showPlan and showPlanDetail may
        // only be called when this is true, and showOutPlan and appendOutPlan only when it is
        // false.
        if (isAutoRenewEnabled()){
            listAdapter = new SubscriptionDotPlanListAdp(new ArrayList<>());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            subscriptionPlanList.setLayoutManager(linearLayoutManager);
            subscriptionPlanList.setAdapter(listAdapter);
            // Both branches attach a scroll listener holding the layout manager and the presenter;
            // only the adapter type differs.
            SubscriptionDotPlanEndLessOnScrollListener onScrollListener = new SubscriptionDotPlanEndLessOnScrollListener(linearLayoutManager).setPresenter(presenter);
            subscriptionPlanList.addOnScrollListener(onScrollListener);
        }else {
            outListAdapter = new SubscriptionDotPlanOutListAdp(new ArrayList<>());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            subscriptionPlanList.setLayoutManager(linearLayoutManager);
            subscriptionPlanList.setAdapter(outListAdapter);
            SubscriptionDotPlanEndLessOnScrollListener onScrollListener = new SubscriptionDotPlanEndLessOnScrollListener(linearLayoutManager).setPresenter(presenter);
            subscriptionPlanList.addOnScrollListener(onScrollListener);
        }

    }

    @Override
    public int bindLayoutId() {
        return R.layout.subscription_plan_dot_fragment;
    }

    @Override
    protected void initOnClicked() {}

    @Override
    protected void initData() {}

    @Override
    protected void initView(View baseView) {
        initDotPlanList();
        // Evaluated again from the same arguments, so it takes the same branch as initDotPlanList;
        // the presenter's mode is set before the request is made.
        if (isAutoRenewEnabled()) {
            presenter.setDotPlan(true);
            presenter.requestDotPlan();
        }else {
            presenter.setDotPlan(false);
            presenter.requestDotOutPlan();
        }
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void showOutPlan(SubscriptionDotOutPlanEntity entity) {
        super.showOutPlan(entity);
        // Appends rows; entity must be non-null, since its rows and balances are read without a
        // check.
        outListAdapter.addData(entity.getRows());
        EventBus.getDefault().post(new EventDotPlanDataEntity(entity.getBalanceStr(),entity.getBalanceVipStr(),entity.getBalanceAdditionalStr()));
    }

    @Override
    public void showPlan(SubscriptionDotPlanEntity entity) {
        listAdapter.addData(entity.getRows());
        EventBus.getDefault().post(new EventDotPlanDataEntity(entity.getBalanceStr(),entity.getBalanceVipStr(),entity.getBalanceAdditionalStr()));
    }

    @Override
    public Boolean isAutoRenewEnabled() {
        // With arguments present, "0" or a missing key gives true and "1" gives false; any other
        // value, such as "2", and a fragment with no arguments at all both give false.
        if (getArguments() != null) {
            // "0" shows the dot plan list, "1" the out-of-plan list
            String isSubscribe = getArguments().getString("SUBSCRIPTION_PLAN_KEY","0");
            switch (isSubscribe) {
                case "0":
                    return true;
                case "1":
                    return false;
            }
        }
        return false;
    }

    @Override
    public void appendOutPlan(SubscriptionDotOutPlanEntity entity) {
        super.appendOutPlan(entity);
        // Refreshes the out-of-plan list with the new rows, where showOutPlan adds them instead.
        outListAdapter.refresh(entity.getRows());
        EventBus.getDefault().post(new EventDotPlanDataEntity(entity.getBalanceStr(),entity.getBalanceVipStr(),entity.getBalanceAdditionalStr()));
    }

    @Override
    public void showPlanDetail(SubscriptionDotPlanEntity entity) {
        // Refreshes the plan list with the new rows, where showPlan adds them instead; entity must
        // be non-null here too.
        listAdapter.refresh(entity.getRows());
        EventBus.getDefault().post(new EventDotPlanDataEntity(entity.getBalanceStr(),entity.getBalanceVipStr(),entity.getBalanceAdditionalStr()));
    }

    @Override
    public DotPlanListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getPlanCount() {
        return 20;
    }
}
