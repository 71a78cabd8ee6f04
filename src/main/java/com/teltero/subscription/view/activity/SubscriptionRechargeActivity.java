/*
 * Screen that lists recharge options: it inflates subscription_recharge_list_activity, receives
 * its presenter from the Dagger ActivityComponent, sets up a vertical RecyclerView with an empty
 * adapter and then asks the presenter for the list. Results come back through showRechargeList,
 * which hands them to the adapter. The back image's clicks go to a shared click-restriction
 * singleton, which is first given this screen's presenter.
 */
package com.teltero.subscription.view.activity;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.been.subscription.SubscriptionRechargeEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;
import com.teltero.subscription.R;
import com.teltero.subscription.R2;
import com.teltero.subscription.adapter.SubscriptionRechargeListAdp;
import com.teltero.subscription.clicklisten.SubscriptionRechargeActClickRestriction;
import com.teltero.subscription.contract.SubscriptionRechargeActContract;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.SubscriptionRechargeActPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 充值列表
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/subscription_recharge/teltero/activity/")
public class SubscriptionRechargeActivity extends SubscriptionRechargeActContract.View {
    /**
     * Null until inject() runs with the activity component, yet both initOnClicked and initView
     * dereference it.
     */
    @Inject
    protected SubscriptionRechargeActPresenter presenter;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.subscription_recharge_list)
    RecyclerView subscriptionRechargeList;
    /**
     * Created in initRecyclerView and refreshed by showRechargeList, so it has to exist before any
     * list is delivered.
     */
    private SubscriptionRechargeListAdp adapter;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectSubscriptionRecharge(this);
    }

    private void initRecyclerView() {
        // Starts from an empty list, so the RecyclerView has a valid adapter before any data
        // arrives.
        adapter = new SubscriptionRechargeListAdp(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        subscriptionRechargeList.setLayoutManager(linearLayoutManager);
        subscriptionRechargeList.setAdapter(adapter);
    }

    @Override
    protected void initOnClicked() {
        // The listener is a single shared instance, so it is given this screen's presenter before
        // it is attached, which lets a click reach the right presenter.
        SubscriptionRechargeActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(SubscriptionRechargeActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarCenterTv.setText(getString(R.string.subscription_recharge_titlee_tv));
        // The adapter is built before the request is sent, so showRechargeList has an adapter to
        // refresh even when the answer arrives quickly.
        initRecyclerView();
        presenter.requestRechargeList();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_recharge_list_activity;
    }

    @Override
    public void showRechargeList(ArrayList<SubscriptionRechargeEntity> beans) {
        // Passes the received entries straight to the adapter's refresh; how they are drawn is up
        // to the adapter.
        adapter.refresh(beans);
    }

    @Override
    public SubscriptionRechargeActPresenter getPresenter() {
        return presenter;
    }
}
