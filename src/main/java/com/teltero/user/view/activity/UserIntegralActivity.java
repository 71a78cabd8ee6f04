/*
 * Points screen with three pages (exchange, history, output) in a pager that cannot be swiped, a
 * balance and a total label, and a guide link. initData creates the three page fragments and asks
 * the presenter for point info. initView builds the pager adapter from that fragment list, so the
 * list must already be filled by then. Back, the guide icon and the three tab labels all share one
 * click-handler singleton, which is handed this screen's presenter. Each show*Tab method moves the
 * pager to its fixed index and restyles all three labels.
 */
package com.teltero.user.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.been.user.UserIntegralInfoEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.TELTEROViewPager;
import com.teltero.user.adapter.UserMainPagerAdapter;
import com.teltero.user.clicklisten.UserIntegralActClickRestriction;
import com.teltero.user.contract.UserIntegralActContract;
import com.teltero.users.R;
import com.teltero.users.R2;

import java.util.ArrayList;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenters.UserIntegralPresenter;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 用户 积分 界面
 */

@Route(path = "/user_integral/teltero/activity/")
public class UserIntegralActivity extends UserIntegralActContract.View {
    private final String tag = "UserIntegralActivity";

    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarLeftTv;

    //右侧的图标
    @BindView(R2.id.chat_main_setting_iv)
    ImageView iv_titleIntro;

    @BindView(R2.id.integral_plan_balance_tv)
    TELTEROTextView tv_balance;
    @BindView(R2.id.integral_plan_total_tv)
    TELTEROTextView tv_total;
    @BindView(R2.id.integral_plan_history_tv)
    TELTEROTextView tv_history;
    @BindView(R2.id.integral_plan_exchange_tv)
    TELTEROTextView tv_exchange;
    @BindView(R2.id.integral_plan_output_tv)
    TELTEROTextView tv_output;

    /**
     * Holds the three fragments in list order. Swiping is turned off in initView, so the page
     * changes only through setCurrentItem.
     */
    @BindView(R2.id.integral_plan_pager_pg)
    TELTEROViewPager vp_pager;
    /**
     * Filled by injectComponent and used by initData, initOnClicked and initView.
     */
    @Inject
    protected UserIntegralPresenter presenter;
    private UserMainPagerAdapter pagerAdapter;
    /**
     * Order matters: index 0 is exchange, 1 is history and 2 is output, matching the
     * setCurrentItem values in the show*Tab methods.
     */
    private ArrayList<BaseFragment> fragments;
    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }


    @Override
    protected void initData() {
        super.initData();
        fragments = new ArrayList<>();
        // Each route must resolve to a BaseFragment, or the cast throws.
        BaseFragment fragment_exchange = (BaseFragment) ARouter.getInstance().build("/user_integral_exchange/teltero/fragment/").navigation();
        BaseFragment fragment_history = (BaseFragment) ARouter.getInstance().build("/user_integral_history/teltero/fragment/").navigation();
        BaseFragment fragment_output = (BaseFragment) ARouter.getInstance().build("/user_integral_output/teltero/fragment/").navigation();
        // The order of these add calls sets the pager positions, so reordering them breaks the
        // tab-to-page mapping.
        fragments.add(fragment_exchange);
        fragments.add(fragment_history);
        fragments.add(fragment_output);
        presenter.requestIntegralInfo();
    }

    @Override
    protected void initOnClicked() {
        // The singleton receives the presenter before any listener is attached. Because it is
        // shared, it keeps the presenter from whichever screen called this most recently.
        UserIntegralActClickRestriction.getSingleton().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(UserIntegralActClickRestriction.getSingleton());
        iv_titleIntro.setOnClickListener(UserIntegralActClickRestriction.getSingleton());
        tv_history.setOnClickListener(UserIntegralActClickRestriction.getSingleton());
        tv_exchange.setOnClickListener(UserIntegralActClickRestriction.getSingleton());
        tv_output.setOnClickListener(UserIntegralActClickRestriction.getSingleton());
    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getResources().getString(R.string.integral_plan_title_tv));
        iv_titleIntro.setVisibility(View.VISIBLE);
        iv_titleIntro.setImageResource(R.mipmap.integral_plan_title_right);
        // Placeholders that showIntegralInfo replaces once data arrives.
        tv_balance.setText("0");
        tv_total.setText("0");
        pagerAdapter = new UserMainPagerAdapter(this, fragments, new ArrayList<>());
        vp_pager.setAdapter(pagerAdapter);
        // With swiping off, only the show*Tab methods can change the visible page.
        vp_pager.setAllowedSwipeDirection(TELTEROViewPager.SwipeDirection.none);

        // Selects the exchange tab so that one label is highlighted from the start.
        showExchangeTab();

        presenter.requestIntegralPrice();
    }

    /**
     * 兑换
     */
    @Override
    public void showExchangeTab(){
        super.showExchangeTab();
        // Position 0 is the exchange fragment. All three labels are restyled, so whichever tab was
        // highlighted before goes back to gray.
        vp_pager.setCurrentItem(0);
        tv_output.setTextColor(getResources().getColor(R.color.five_white));
        tv_output.setBackgroundResource(R.drawable.subscription_shape_plan_round_gray);
        tv_history.setTextColor(getResources().getColor(R.color.five_white));
        tv_history.setBackgroundResource(R.drawable.subscription_shape_plan_round_gray);
        tv_exchange.setTextColor(getResources().getColor(R.color.tv_theme_color));
        tv_exchange.setBackgroundResource(R.drawable.subscription_shape_plan_hollow_round_white);
    }

    /**
     * 历史
     */
    @Override
    public void showHistoryTab(){
        super.showHistoryTab();
        // Position 1 is the history fragment.
        vp_pager.setCurrentItem(1);
        tv_history.setTextColor(getResources().getColor(R.color.tv_theme_color));
        tv_history.setBackgroundResource(R.drawable.subscription_shape_plan_hollow_round_white);
        tv_output.setTextColor(getResources().getColor(R.color.five_white));
        tv_output.setBackgroundResource(R.drawable.subscription_shape_plan_round_gray);
        tv_exchange.setTextColor(getResources().getColor(R.color.five_white));
        tv_exchange.setBackgroundResource(R.drawable.subscription_shape_plan_round_gray);
    }

    /**
     * 输出
     */
    @Override
    public void showOutputTab(){
        super.showOutputTab();
        // Position 2 is the output fragment.
        vp_pager.setCurrentItem(2);
        tv_output.setTextColor(getResources().getColor(R.color.tv_theme_color));
        tv_output.setBackgroundResource(R.drawable.subscription_shape_plan_hollow_round_white);
        tv_history.setTextColor(getResources().getColor(R.color.five_white));
        tv_history.setBackgroundResource(R.drawable.subscription_shape_plan_round_gray);
        tv_exchange.setTextColor(getResources().getColor(R.color.five_white));
        tv_exchange.setBackgroundResource(R.drawable.subscription_shape_plan_round_gray);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_integral_activity;
    }

    @Override
    public void openIntegralGuide() {
        super.openIntegralGuide();
        String url;
        // Matches by substring, checking zh, then ja, then ko. For example, "zh-CN" picks the zh
        // guide, while any language matching none of them gets the English guide.
        if(VariableConfig.APP_LANGUAGE.contains("zh")){
            url = "https://docs.example/guide/zh/points-plan";
        }else if(VariableConfig.APP_LANGUAGE.contains("ja")){
            url = "https://docs.example/guide/ja/points-plan";
        }else if(VariableConfig.APP_LANGUAGE.contains("ko")){
            url = "https://docs.example/guide/ko/points-plan";
        }else {
            url = "https://docs.example/guide/en/points-plan";
        }

        // Hands the guide address to whatever app handles ACTION_VIEW for it.
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void showIntegralInfo(UserIntegralInfoEntity entity) {
        super.showIntegralInfo(entity);
        // A null entity leaves both labels as they were. An empty or null string for either value
        // shows "0" instead; for example, an empty balance with total "120" shows 0 and 120.
        if(entity != null){
            if(!TextUtils.isEmpty(entity.getBalanceStr())){
                tv_balance.setText(entity.getBalanceStr());
            }else {
                tv_balance.setText("0");
            }
            if(!TextUtils.isEmpty(entity.getTotalAmountStr())){
                tv_total.setText(entity.getTotalAmountStr());
            }else {
                tv_total.setText("0");
            }
        }
    }

    @Override
    public UserIntegralPresenter getPresenter() {
        return presenter;
    }
}
