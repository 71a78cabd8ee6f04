/*
 * Shows the user's dot balances above a three-page pager of plan screens that is switched by
 * tab-like text views rather than by swiping. initData fetches three fragments through the router:
 * two come from the same plan route and differ by the SUBSCRIPTION_PLAN_KEY argument, and one is
 * an expend-info fragment. initView then hands that list to the pager adapter. Clicks on the back
 * button, the three tabs and the right title text all go to one shared click-restriction listener,
 * which is given the injected presenter first. The select methods, openHelpPage and showBalance
 * override the contract's view and update the screen when called.
 */
package com.teltero.subscription.view.activity;

import navigation.RouterNavigator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.been.event.EventDotPlanDataEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.TELTEROViewPager;
import com.teltero.subscription.R;
import com.teltero.subscription.R2;
import com.teltero.subscription.adapter.SubscriptionDotPlanPagerAdapter;
import com.teltero.subscription.clicklisten.SubscriptionDotPlanActClickRestriction;
import com.teltero.subscription.contract.SubscriptionDotPlanActContract;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.DotPlanPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@Route(path = "/subscription_dot_plan/teltero/activity/")
public class SubscriptionDotPlanActivity extends SubscriptionDotPlanActContract.View {

    /**
     * Filled by inject through the activity component and null until then. initOnClicked passes it
     * to the shared listener, so injection must have run by then for the listener to get a usable
     * presenter.
     */
    @Inject
    protected DotPlanPresenter presenter;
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
    @BindView(R2.id.subscription_plan_dot_entry_tv)
    TELTEROTextView subscriptionPlanEntryTv;
    @BindView(R2.id.subscription_plan_dot_expend_tv)
    TELTEROTextView subscriptionPlanExpendTv;
    @BindView(R2.id.subscription_plan_dot_expendinfo_tv)
    TELTEROTextView tv_expendInfo;
    @BindView(R2.id.subscription_plan_dot_collect_pg)
    TELTEROViewPager subscriptionPlanCollectPg;
    /**
     * Bound to title_bar_left_new_tv, not title_bar_left_tv as on the recharge screen, so this
     * layout must provide that id.
     */
    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_right_tv)
    TELTEROTextView tv_titleRight;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    /**
     * These three fields are filled by showBalance with the total, VIP and additional-package
     * balances respectively.
     */
    @BindView(R2.id.subscription_plan_dot_balance_tv)
    TELTEROTextView subscriptionPlanDotBalanceTv;
    @BindView(R2.id.subscription_plan_dot_vip_tv)
    TELTEROTextView subscriptionPlanDotVipTv;
    @BindView(R2.id.subscription_plan_dot_package_tv)
    TELTEROTextView subscriptionPlanDotPackageTv;

    private SubscriptionDotPlanPagerAdapter pagerAdapter;
    /**
     * Page order is fixed by insertion in initData: index 0 is the entry plan, 1 the expend plan
     * and 2 the expend info. The select methods rely on these indices.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_plan_dot_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        this.fragments = new ArrayList<>();
        // Both plan pages come from the same route and differ only in the SUBSCRIPTION_PLAN_KEY
        // string: "0" for the page at index 0 and "1" for index 1. The cast throws
        // ClassCastException if the route yields anything other than a BaseFragment.
        BaseFragment fragment1 = (BaseFragment) RouterNavigator.router().build("/subscription_dot_plan/teltero/fragment/")
                .withString("SUBSCRIPTION_PLAN_KEY", "0")
                .navigate();
        fragments.add(fragment1);
        BaseFragment fragment2 = (BaseFragment) RouterNavigator.router().build("/subscription_dot_plan/teltero/fragment/")
                .withString("SUBSCRIPTION_PLAN_KEY", "1")
                .navigate();
        fragments.add(fragment2);
        // The third page uses a separate route with no argument and lands at index 2.
        BaseFragment fragment3 = (BaseFragment) RouterNavigator.router().build("/subscription_dot_plan_expend_info/teltero/fragment/").navigate();
        fragments.add(fragment3);
    }

    @Override
    protected void initOnClicked() {
        // The listener is one shared instance, so the presenter is set on it before it is attached
        // to the five views. Another call to initPresenter on the same instance would replace this
        // presenter.
        SubscriptionDotPlanActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(SubscriptionDotPlanActClickRestriction.getInstance());
        subscriptionPlanEntryTv.setOnClickListener(SubscriptionDotPlanActClickRestriction.getInstance());
        subscriptionPlanExpendTv.setOnClickListener(SubscriptionDotPlanActClickRestriction.getInstance());
        tv_expendInfo.setOnClickListener(SubscriptionDotPlanActClickRestriction.getInstance());
        tv_titleRight.setOnClickListener(SubscriptionDotPlanActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        initDispatchFalse(true);
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        titleBarLeftTv.setText(getString(R.string.subscription_plan_dot_title_tv));
        tv_titleRight.setVisibility(View.VISIBLE);
        // The adapter receives the same fragment list built in initData, together with an empty
        // second list.
        pagerAdapter = new SubscriptionDotPlanPagerAdapter(this, fragments, new ArrayList<>());
        subscriptionPlanCollectPg.setAdapter(pagerAdapter);
        // Swiping is turned off, so pages change only through setCurrentItem in the select methods
        // below, which keeps the tab highlight in step with the visible page.
        subscriptionPlanCollectPg.setAllowedSwipeDirection(TELTEROViewPager.SwipeDirection.none);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectDotPlanActivity(this);
    }

    /**
     * Each select method moves the pager and restyles all three tabs. The chosen tab gets the
     * theme text color and the hollow white shape, and the other two get five_white text and the
     * gray round shape. For example, selectExpendTab shows index 1 and highlights only
     * subscriptionPlanExpendTv. Adding a tab means updating all three methods.
     */
    @Override
    public void selectEntryTab() {
        subscriptionPlanCollectPg.setCurrentItem(0);
        subscriptionPlanEntryTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        subscriptionPlanEntryTv.setBackgroundResource(R.drawable.subscription_shape_plan_hollow_round_white);
        subscriptionPlanExpendTv.setTextColor(getResources().getColor(R.color.five_white));
        subscriptionPlanExpendTv.setBackgroundResource(R.drawable.subscription_shape_plan_round_gray);
        tv_expendInfo.setTextColor(getResources().getColor(R.color.five_white));
        tv_expendInfo.setBackgroundResource(R.drawable.subscription_shape_plan_round_gray);
    }

    @Override
    public void selectExpendTab() {
        subscriptionPlanCollectPg.setCurrentItem(1);
        subscriptionPlanEntryTv.setTextColor(getResources().getColor(R.color.five_white));
        subscriptionPlanEntryTv.setBackgroundResource(R.drawable.subscription_shape_plan_round_gray);
        subscriptionPlanExpendTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        subscriptionPlanExpendTv.setBackgroundResource(R.drawable.subscription_shape_plan_hollow_round_white);
        tv_expendInfo.setTextColor(getResources().getColor(R.color.five_white));
        tv_expendInfo.setBackgroundResource(R.drawable.subscription_shape_plan_round_gray);
    }

    @Override
    public void selectExpendInfoTab() {
        subscriptionPlanCollectPg.setCurrentItem(2);
        subscriptionPlanEntryTv.setTextColor(getResources().getColor(R.color.five_white));
        subscriptionPlanEntryTv.setBackgroundResource(R.drawable.subscription_shape_plan_round_gray);
        subscriptionPlanExpendTv.setTextColor(getResources().getColor(R.color.five_white));
        subscriptionPlanExpendTv.setBackgroundResource(R.drawable.subscription_shape_plan_round_gray);
        tv_expendInfo.setTextColor(getResources().getColor(R.color.tv_theme_color));
        tv_expendInfo.setBackgroundResource(R.drawable.subscription_shape_plan_hollow_round_white);
    }

    /**
     * Picks a help page by testing APP_LANGUAGE with contains in the order zh, ja, ko, so the
     * first substring match wins. For example, "zh-TW" contains "zh" and gets the first page,
     * while a value matching none of the three falls back to the base site.
     */
    @Override
    public void openHelpPage() {
        super.openHelpPage();
        String languageUrl;
        if (VariableConfig.APP_LANGUAGE.contains("zh")) {
            languageUrl = "https://docs.example/zhong-wen/dian-shu-shi-yong-zhi-nan";
        } else if (VariableConfig.APP_LANGUAGE.contains("ja")) {
            languageUrl = "https://docs.example/ri-ben-yu/pointogaido";
        } else if (VariableConfig.APP_LANGUAGE.contains("ko")) {
            languageUrl = "https://docs.example/undefined/undefined";
        } else {
            languageUrl = "https://docs.example";
        }
        // Opens the page in an external handler through ACTION_VIEW. startActivity throws
        // ActivityNotFoundException if no app on the device handles the URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(languageUrl)));
    }

    @Override
    public void showBalance(EventDotPlanDataEntity eventDotPlanDataEntity) {
        super.showBalance(eventDotPlanDataEntity);
        // Appending an empty string turns each balance into text, so setText receives a String. If
        // a getter returns an int, passing it directly would select setText(int), which treats the
        // number as a string resource id.
        subscriptionPlanDotBalanceTv.setText(eventDotPlanDataEntity.getBalance() + "");
        subscriptionPlanDotVipTv.setText(eventDotPlanDataEntity.getBalanceVip() + "");
        subscriptionPlanDotPackageTv.setText(eventDotPlanDataEntity.getBalanceAdditional() + "");
    }

    /**
     * Returns the injected presenter, which is still null if inject has not run.
     */
    @Override
    public DotPlanPresenter getPresenter() {
        return presenter;
    }
}
