/*
 * Shows the user agreements screen: a title bar with a back image, a protocol row, a privacy row
 * and two more rows. Dagger fills the presenter through inject, and the view fields are bound from
 * the layout that setLayoutResourceID names. initView fills in the title texts and the back icon.
 * initOnClicked sends taps on the four rows and the back image to one shared click handler that
 * holds the presenter.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserAgreementsActClickRestriction;
import com.teltero.user.contract.UserAgreementsActContract;
import com.teltero.users.R;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.UserAgreementsPresenter;

/**
 * 用户条款,隐私 (UserAgreementsActivity)
 */
@SuppressLint({"NonConstantResourceId"})
@Route(path = "/user_agreements/teltero/activity/")
public class UserAgreementsActivity extends UserAgreementsActContract.View {

    // Each field is filled by UserAgreementsActivity_ViewBinding from the R.id named in that
    // class, not from the values in these annotations, and its unbind sets the field back to null.
    @BindView(6209) LinearLayout userMainSubLayout;
    @BindView(6196) LinearLayout userMainMonthLayout;
    @BindView(6203) TELTEROTextView userMainProtocolTv;
    @BindView(6202) LinearLayout userMainProtocolLayout;
    @BindView(6136) TELTEROTextView userMainChatProtocolTitleTv;
    @BindView(6200) LinearLayout userMainPrivacyLayout;
    @BindView(6201) TELTEROTextView userMainPrivacyTv;
    @BindView(6135) TELTEROTextView userMainChatPrivacyTitleTv;
    @BindView(5336) TELTEROImageView baseTitleBackImgSrc;
    @BindView(5335) TELTEROImageView baseTitleBackImg;
    @BindView(5969) TELTEROTextView titleBarCenterTv;
    @BindView(5976) TELTEROImageView titleBarSubmitImg;
    @BindView(5977) TELTEROTextView titleBarSubmitTv;
    @BindView(5970) TELTEROImageView titleBarIcon;
    @BindView(5978) TELTEROShadeTextView titleBarTv;
    @BindView(5337) LinearLayout baseTitleBarGroup;
    @BindView(5971) TELTEROTextView titleBarLeftTv;
    // Filled by component.injectUserAgreementsActivity in inject. getPresenter and the click
    // handler both read it, so it is null until inject has run.
    @Inject
    protected UserAgreementsPresenter presenter;

    @Override
    public void inject(ActivityComponent component) {
        component.injectUserAgreementsActivity(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_agreements_activity;
    }

    @Override
    protected void initOnClicked() {
        // getSingleton returns one shared instance, and it is given the presenter before it is
        // used as a listener. The presenter must therefore already be injected, and a tap on any
        // of the five views below reaches this same handler with this presenter.
        UserAgreementsActClickRestriction.getSingleton().initPresenter(presenter);
        userMainProtocolLayout.setOnClickListener(UserAgreementsActClickRestriction.getSingleton());
        userMainPrivacyLayout.setOnClickListener(UserAgreementsActClickRestriction.getSingleton());
        userMainSubLayout.setOnClickListener(UserAgreementsActClickRestriction.getSingleton());
        userMainMonthLayout.setOnClickListener(UserAgreementsActClickRestriction.getSingleton());
        baseTitleBackImg.setOnClickListener(UserAgreementsActClickRestriction.getSingleton());
    }

    @Override
    protected void initView() {
        // The icon is drawn on the inner image baseTitleBackImgSrc, while the click listener sits
        // on baseTitleBackImg.
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        userMainChatProtocolTitleTv.setText(getString(R.string.user_main_protocol_tv));
        userMainChatPrivacyTitleTv.setText(getString(R.string.user_main_privacy_tv));
        titleBarLeftTv.setVisibility(View.VISIBLE);
        // The screen title goes into the left text view, which is made visible first. The centre
        // title view is left as the layout has it.
        titleBarLeftTv.setText(getResources().getString(R.string.user_main_agreements_tv));
    }

    @Override
    public UserAgreementsPresenter getPresenter() {
        return presenter;
    }
}
