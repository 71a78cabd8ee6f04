/*
 * Lists dot recharge packages in a vertical RecyclerView. initView sets up the title, builds the
 * list with an empty adapter and then asks the presenter to load the packages. The results come
 * back through showRechargeList, which hands them to the adapter. The back button is the only
 * click target, and it is routed through a shared click-restriction listener that is first given
 * the injected presenter.
 */
package com.teltero.subscription.view.activity;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.been.subscription.SubscriptionVipRechargeEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;
import com.teltero.subscription.R2;
import com.teltero.subscription.adapter.SubscriptionDotRechargeListAdp;
import com.teltero.subscription.clicklisten.SubscriptionDotRechargeActClickRestriction;
import com.teltero.subscription.contract.SubscriptionDotRechargeActContract;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.DotRechargePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@Route(path = "/subscription_dot_recharge/teltero/activity/")
public class SubscriptionDotRechargeActivity extends SubscriptionDotRechargeActContract.View {

    /**
     * Injected through injectDotRechargeActivity in inject. initView calls loadRechargeList on it,
     * so if injection has not run, that call fails with a NullPointerException.
     */
    @Inject
    protected DotRechargePresenter presenter;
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
    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R2.id.subscription_recharge_list)
    RecyclerView subscriptionRechargeList;

    /**
     * Created in initRechargeList and used by showRechargeList, so the list must be set up before
     * any results arrive.
     */
    private SubscriptionDotRechargeListAdp adapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_recharge_dot_list_activity;
    }

    @Override
    protected void initOnClicked() {
        // The listener instance is shared, so the presenter is assigned to it before it is
        // attached to the back button.
        SubscriptionDotRechargeActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(SubscriptionDotRechargeActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setText(getString(R.string.subscription_recharge_dot_title_tv));
        titleBarLeftTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        // The list is set up before the load request, so the adapter already exists when
        // showRechargeList is called with the results.
        initRechargeList();
        presenter.loadRechargeList();
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectDotRechargeActivity(this);
    }

    /**
     * <p>
     * 初始化订阅充值套餐列表
     * </p>
     *
     */
    private void initRechargeList() {
        // Starts empty, so rows appear only after the presenter supplies data.
        adapter = new SubscriptionDotRechargeListAdp(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        subscriptionRechargeList.setLayoutManager(linearLayoutManager);
        subscriptionRechargeList.setAdapter(adapter);
    }

    /**
     * <p>
     * 展示充值列表数据
     * </p>
     *
     * @param list 充值列表数据
     */
    @Override
    public void showRechargeList(ArrayList<SubscriptionVipRechargeEntity> list) {
        // Forwards the list received from the presenter directly to the adapter's refresh.
        adapter.refresh(list);
    }

    @Override
    public DotRechargePresenter getPresenter() {
        return presenter;
    }
}
