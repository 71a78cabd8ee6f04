/*
 * Shows whether the account passes three closure checks: password safety, orders, and balance with
 * NFT holdings. The next step is enabled only when all three pass. Each onResume asks the
 * presenter for the conditions, which come back through showLogoffCondition to colour, label and
 * tag the three rows. One shared click-restriction singleton, given the presenter in
 * initOnClicked, receives clicks from the back button, the three rows and the next button.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.been.user.UserLogoffConditionEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserLogoffConditionActClickRestriction;
import com.teltero.user.contract.UserLogoffConditionActContract;
import com.teltero.users.R;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.UserLogoffConditionPresenter;

/**
 * 账号注销条件页面
 */
@Route(path = "/user_logoff_condition/teltero/activity/")
@SuppressLint("NonConstantResourceId")
public class UserLogoffConditionActivity extends UserLogoffConditionActContract.View {
    @BindView(R.id.base_title_group)
    LinearLayout baseTitleBarGroup;
    //返回按钮图标
    @BindView(R.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    //返回按钮
    @BindView(R.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    //中间标题
    @BindView(R.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;

    @BindView(6100)
    LinearLayout userLogoffConditionBtLayout;
    //下一步按钮
    @BindView(R.id.user_logoff_condition_next_tv)
    TELTEROTextView userLogoffConditionNextTv;
    @BindView(R.id.user_logoff_condition_order_layout_ll)
    LinearLayout userLogoffConditionOrderLayout;
    @BindView(R.id.user_logoff_condition_order_tv)
    TELTEROTextView userLogoffConditionOrderTv;
    @BindView(R.id.user_logoff_condition_safety_layout_ll)
    LinearLayout userLogoffConditionSafetyLayout;
    @BindView(R.id.user_logoff_condition_safety_tv)
    TELTEROTextView userLogoffConditionSafetyTv;
    @BindView(R.id.user_logoff_condition_token_layout_ll)
    LinearLayout userLogoffConditionTokenLayout;
    @BindView(R.id.user_logoff_condition_token_tv)
    TELTEROTextView userLogoffConditionTokenTv;
    //注入 presenter
    @Inject
    protected UserLogoffConditionPresenter presenter;

    //注入
    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectUserLogoffConditionActivity(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initOnClicked() {
        // The presenter is handed over before the singleton is registered on any view, so no click
        // can reach it without one.
        UserLogoffConditionActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(UserLogoffConditionActClickRestriction.getInstance());
        //安全按钮
        userLogoffConditionSafetyLayout.setOnClickListener(UserLogoffConditionActClickRestriction.getInstance());
        userLogoffConditionTokenLayout.setOnClickListener(UserLogoffConditionActClickRestriction.getInstance());
        //下一步
        userLogoffConditionNextTv.setOnClickListener(UserLogoffConditionActClickRestriction.getInstance());
        userLogoffConditionOrderLayout.setOnClickListener(UserLogoffConditionActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        titleBarTv.setVisibility(View.VISIBLE);
        // The title uses the shade text view with drawing turned off and both colours set to
        // white. Its text is the resource string with every space removed, so 'a b c' shows as
        // 'abc'.
        titleBarTv.setDraw(false);
        titleBarTv.setTextColor(new int[]{Color.WHITE, Color.WHITE});
        titleBarTv.setText(getString(R.string.user_logoff_tv).replace(" ", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Conditions are fetched each time the page returns to the foreground, so a condition
        // settled on another screen shows its new state on return.
        presenter.requestLogoffCondition();
    }

    //设置 Layout
    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_logoff_condition_activity;
    }

    //显示注销条件 配置对应的值
    @Override
    public void showLogoffCondition(UserLogoffConditionEntity userLogoffConditionEntity) {
        // A result of 0 means the check passed, which gives the green colour and the passed text.
        // Any other value, negative ones included, gives done_color and the fail text.
        userLogoffConditionSafetyTv.setTextColor(getResources().getColor(userLogoffConditionEntity.getPassword().getResult() == 0 ? R.color.tv_theme_green_light_color : R.color.done_color));
        userLogoffConditionOrderTv.setTextColor(getResources().getColor(userLogoffConditionEntity.getOrder().getResult() == 0 ? R.color.tv_theme_green_light_color : R.color.done_color));
        userLogoffConditionTokenTv.setTextColor(getResources().getColor(userLogoffConditionEntity.getBalanceAndNft().getResult() == 0 ? R.color.tv_theme_green_light_color : R.color.done_color));
        userLogoffConditionSafetyTv.setText(getString(userLogoffConditionEntity.getPassword().getResult() == 0 ? R.string.userLogoff_condition_passed_tv : R.string.userLogoff_condition_fail_tv));
        userLogoffConditionOrderTv.setText(getString(userLogoffConditionEntity.getOrder().getResult() == 0 ? R.string.userLogoff_condition_passed_tv : R.string.userLogoff_condition_fail_tv));
        userLogoffConditionTokenTv.setText(getString(userLogoffConditionEntity.getBalanceAndNft().getResult() == 0 ? R.string.userLogoff_condition_passed_tv : R.string.userLogoff_condition_fail_tv));
        // Each raw result is stored as the tag of its row, the same views that carry the shared
        // click listener, so the value travels with the clicked view.
        userLogoffConditionSafetyLayout.setTag(userLogoffConditionEntity.getPassword().getResult());
        userLogoffConditionOrderLayout.setTag(userLogoffConditionEntity.getOrder().getResult());
        userLogoffConditionTokenLayout.setTag(userLogoffConditionEntity.getBalanceAndNft().getResult());
        // Next is enabled only when all three results are 0. For example, password 0, order 1 and
        // balance 0 leaves it disabled, with only the order row showing the fail text.
        userLogoffConditionNextTv.setEnabled(userLogoffConditionEntity.getPassword().getResult() == 0 &&
                userLogoffConditionEntity.getOrder().getResult() == 0 && userLogoffConditionEntity.getBalanceAndNft().getResult() == 0);
    }

    //获取p层
    @Override
    public UserLogoffConditionPresenter getPresenter() {
        return presenter;
    }
}
