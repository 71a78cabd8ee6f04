/*
 * Shows a plan screen made of a two-page pager with two tab labels and the balance passed in the
 * intent. initData builds both pages through the router, using key "1" for page 0 and key "0" for
 * page 1. initView shows the balance and coin icon from the intent's JSON and installs those pages
 * with swiping turned off. Afterwards the page changes only through showLoading3 and hideLoading.
 * Each switches the pager and restyles the two tabs, and clicks on them go to the shared
 * restriction listener.
 */
package com.teltero.subscription.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.subscription.SubscriptionPackageInfoEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.TELTEROViewPager;
import com.teltero.subscription.R;
import com.teltero.subscription.R2;
import com.teltero.subscription.adapter.SubscriptionPlanPagerAdapter;
import com.teltero.subscription.clicklisten.SubscriptionPlanActClickRestriction;
import com.teltero.subscription.contract.SubscriptionPlanActContract;

import com.teltero.api.dagger.component.ActivityComponent;
import presenters.PlanPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@Route(path = "/subscription_plan/teltero/activity/")
public class SubscriptionPlanActivity extends SubscriptionPlanActContract.View {
    /**
     * Filled by inject(); the click listener forwards to it, and getPresenter exposes it.
     */
    @Inject
    protected PlanPresenter presenter;
    private SubscriptionPlanPagerAdapter pagerAdapter;

    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;

    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;


    @BindView(R2.id.subscription_plan_entry_tv)
    TELTEROTextView subscriptionPlanEntryTv;
    @BindView(R2.id.subscription_plan_expend_tv)
    TELTEROTextView subscriptionPlanExpendTv;
    @BindView(R2.id.subscription_plan_collect_pg)
    TELTEROViewPager subscriptionPlanCollectPg;


    @BindView(R2.id.subscription_plan_price_tv)
    TELTEROTextView subscriptionPlanPriceTv;
    @BindView(R2.id.subscription_plan_price_img)
    TELTEROImageView subscriptionPlanPriceImg;
    /**
     * Filled by initData and read by initView; index 0 is the key "1" page and index 1 is the key
     * "0" page.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        fragments = new ArrayList<>();
        // The order of adding matters because the pager positions used by showLoading3 and
        // hideLoading follow it.
        fragments.add((BaseFragment) ARouter.getInstance().build("/subscription_plan/teltero/fragment/")
        .withString("SUBSCRIPTION_PLAN_KEY", "1").navigation());
        fragments.add((BaseFragment) ARouter.getInstance().build("/subscription_plan/teltero/fragment/")
        .withString("SUBSCRIPTION_PLAN_KEY", "0").navigation());
    }

    /**
     * 界面点击事件
     */
    @Override
    protected void initOnClicked() {
        // The listener gets the presenter before it is attached to the back button and the two
        // tabs.
        SubscriptionPlanActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(SubscriptionPlanActClickRestriction.getInstance());
        subscriptionPlanEntryTv.setOnClickListener(SubscriptionPlanActClickRestriction.getInstance());
        subscriptionPlanExpendTv.setOnClickListener(SubscriptionPlanActClickRestriction.getInstance());
    }

    /**
     * 初始化界面数据
     */
    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        titleBarCenterTv.setTextColor(getResources().getColor(R.color.tv_theme_color));

        // The title text goes into the view bound from title_bar_left_new_tv, which this class
        // holds as titleBarCenterTv.
        titleBarCenterTv.setText(getString(R.string.subscription_package_plan_tv));
        Intent intent = getIntent();
        // The extra is expected to hold a serialized SubscriptionPackageInfoEntity, not a bare
        // number.
        String balance = intent.getStringExtra("SUBSCRIPTION_PLAN_BALANCE_KEY");
        SubscriptionPackageInfoEntity entity = GsonTools.getInstance().fromJson(balance, SubscriptionPackageInfoEntity.class);
        // When parsing gives no entity, the price text and icon stay as the layout defines them.
        if (entity != null) {
            subscriptionPlanPriceTv.setText(entity.getBalance() + "");
            Glide.with(subscriptionPlanPriceImg.getContext())
                    .load(entity.getCoinLogoUrl())
                    .into(subscriptionPlanPriceImg);
        }
        // The adapter gets the fragments from initData, so that list must be filled before this
        // point.
        pagerAdapter = new SubscriptionPlanPagerAdapter(this, fragments, new ArrayList<>());
        subscriptionPlanCollectPg.setAdapter(pagerAdapter);
        // With swiping disabled, only showLoading3 and hideLoading change the page.
        subscriptionPlanCollectPg.setAllowedSwipeDirection(TELTEROViewPager.SwipeDirection.none);
    }

    /**
     * 依赖注入
     */
    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectPlanActivity(this);
    }

    /**
     * 切换到第一页
     */
    @Override
    public void showLoading3() {
        // Selects page 0 (the key "1" fragment) and gives the entry tab the selected color and
        // background while the expend tab is dimmed.
        subscriptionPlanCollectPg.setCurrentItem(0);
        subscriptionPlanEntryTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        subscriptionPlanEntryTv.setBackgroundResource(R.drawable.subscription_shape_entry_selected);
        subscriptionPlanExpendTv.setTextColor(getResources().getColor(R.color.five_white));
        subscriptionPlanExpendTv.setBackgroundResource(R.drawable.subscription_shape_expend_un_selected);
    }

    /**
     * 切换到第二页
     */
    @Override
    public void hideLoading() {
        // Selects page 1 (the key "0" fragment) and styles the tabs the other way round from
        // showLoading3.
        subscriptionPlanCollectPg.setCurrentItem(1);
        subscriptionPlanEntryTv.setTextColor(getResources().getColor(R.color.five_white));
        subscriptionPlanEntryTv.setBackgroundResource(R.drawable.subscription_shape_entry_un_selected);
        subscriptionPlanExpendTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        subscriptionPlanExpendTv.setBackgroundResource(R.drawable.subscription_shape_expend_selected);
    }

    /**
     * 获取Presenter
     */
    @Override
    public PlanPresenter getPresenter() {
        return presenter;
    }

    /**
     * 布局文件id
     *
     * @return {@link com.teltero.subscription.R.layout#subscription_plan_activity}
     */
    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_plan_activity;
    }
}
