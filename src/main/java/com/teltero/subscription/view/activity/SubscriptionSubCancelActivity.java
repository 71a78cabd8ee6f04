/*
 * Shows step-by-step text for cancelling or resubscribing, and is registered with ARouter under
 * the route path on the class so that other code can open it by path. ButterKnife @BindView fields
 * hold the views, and SubscriptionSubCancelActivity_ViewBinding fills them by resource id.
 * initView reads the TYPE string extra from the launching intent and picks one of four string sets
 * (iOS or Android, cancel or resubscribe) for the same seven text views. initOnClicked makes the
 * back image close the screen, and setLayoutResourceID names the layout that must hold every bound
 * id.
 */
package com.teltero.subscription.view.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;
import com.teltero.subscription.R2;

import java.util.Objects;

/**
 * Annotation values need constant ids, so the fields use R2 ids while the code uses R. The lint
 * check about non-constant resource ids is suppressed for the whole class.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/subscription_sub_cancel/teltero/activity/")
public class SubscriptionSubCancelActivity extends BaseActivity  {
    /**
     * Title bar views from the shared layout. Only baseTitleBackImgSrc gets a listener in this
     * class; the others are bound but never touched here.
     */
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.subscription_sub_title_tv)
    TELTEROTextView subscriptionSubTitleTv;
    @BindView(R2.id.subscription_sub_node_tv)
    TELTEROTextView subscriptionSubNodeTv;
    @BindView(R2.id.subscription_sub_settings_tv)
    TELTEROTextView subscriptionSubSettingsTv;
    @BindView(R2.id.subscription_sub_account_tv)
    TELTEROTextView subscriptionSubAccountTv;
    @BindView(R2.id.subscription_sub_subscriptions_tv)
    TELTEROTextView subscriptionSubSubscriptionsTv;
    /**
     * Bound to the id subscription_sub_choos_tv as it is spelled in the layout. The field name and
     * the id differ, so a rename on either side must also be made in the binding class.
     */
    @BindView(R2.id.subscription_sub_choos_tv)
    TELTEROTextView subscriptionSubChooseTv;
    @BindView(R2.id.subscription_sub_cancel_tv)
    TELTEROTextView subscriptionSubCancelTv;

    /**
     * Empty: nothing has to be prepared before the layout's views exist.
     */
    @Override
    protected void initBeforeViewCreated() {

    }

    @Override
    protected void initOnClicked() {
        baseTitleBackImgSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this activity to the ActivityHelper singleton to be finished instead of
                // calling finish() directly.
                ActivityHelper.getInstance().finishActivity(SubscriptionSubCancelActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        // Runs BaseActivity's own view setup before the texts below are overwritten.
        super.initView();
        // Objects.requireNonNull throws NullPointerException if the TYPE extra is missing.
        // Matching uses contains, and the first matching branch wins: TYPE "CANCEL_IOS" takes this
        // branch, while "CANCEL_ANDROID" fails here and takes the next. A value that matches none
        // of the four leaves the layout's own texts in place.
        if (Objects.requireNonNull(getIntent().getStringExtra("TYPE")).contains("CANCEL_IOS")){
            subscriptionSubTitleTv.setText(getString(R.string.subscription_sub_cancel_ios_title));
            subscriptionSubNodeTv.setText(getString(R.string.subscription_sub_cancel_ios_nodes));
            subscriptionSubSettingsTv.setText(getString(R.string.subscription_sub_cancel_ios_settings));
            subscriptionSubAccountTv.setText(getString(R.string.subscription_sub_cancel_ios_id));
            subscriptionSubSubscriptionsTv.setText(getString(R.string.subscription_sub_cancel_ios_subscriptions));
            subscriptionSubChooseTv.setText(getString(R.string.subscription_sub_cancel_ios_choose));
            subscriptionSubCancelTv.setText(getString(R.string.subscription_sub_cancel_ios_cancel));
        }else if (Objects.requireNonNull(getIntent().getStringExtra("TYPE")).contains("CANCEL_ANDROID")){
            subscriptionSubTitleTv.setText(getString(R.string.subscription_sub_cancel_android_title));
            subscriptionSubNodeTv.setText(getString(R.string.subscription_sub_cancel_android_nodes));
            subscriptionSubSettingsTv.setText(getString(R.string.subscription_sub_cancel_android_settings));
            subscriptionSubAccountTv.setText(getString(R.string.subscription_sub_cancel_android_id));
            subscriptionSubSubscriptionsTv.setText(getString(R.string.subscription_sub_cancel_android_subscriptions));
            subscriptionSubChooseTv.setText(getString(R.string.subscription_sub_cancel_android_choose));
            subscriptionSubCancelTv.setText(getString(R.string.subscription_sub_cancel_android_cancel));
        }else if (Objects.requireNonNull(getIntent().getStringExtra("TYPE")).contains("RESUBSCRIBE_IOS")){
            subscriptionSubTitleTv.setText(getString(R.string.subscription_sub_resubscribe_ios_title));
            subscriptionSubNodeTv.setText(getString(R.string.subscription_sub_resubscribe_ios_nodes));
            subscriptionSubSettingsTv.setText(getString(R.string.subscription_sub_resubscribe_ios_settings));
            subscriptionSubAccountTv.setText(getString(R.string.subscription_sub_resubscribe_ios_id));
            subscriptionSubSubscriptionsTv.setText(getString(R.string.subscription_sub_resubscribe_ios_subscriptions));
            subscriptionSubChooseTv.setText(getString(R.string.subscription_sub_resubscribe_ios_choose));
            subscriptionSubCancelTv.setText(getString(R.string.subscription_sub_resubscribe_ios_cancel));
        }else if (Objects.requireNonNull(getIntent().getStringExtra("TYPE")).contains("RESUBSCRIBE_ANDROID")){
            subscriptionSubTitleTv.setText(getString(R.string.subscription_sub_resubscribe_android_title));
            subscriptionSubNodeTv.setText(getString(R.string.subscription_sub_resubscribe_android_nodes));
            subscriptionSubSettingsTv.setText(getString(R.string.subscription_sub_resubscribe_android_settings));
            subscriptionSubAccountTv.setText(getString(R.string.subscription_sub_resubscribe_android_id));
            subscriptionSubSubscriptionsTv.setText(getString(R.string.subscription_sub_resubscribe_android_subscriptions));
            subscriptionSubChooseTv.setText(getString(R.string.subscription_sub_resubscribe_android_choose));
            subscriptionSubCancelTv.setText(getString(R.string.subscription_sub_resubscribe_android_cancel));
        }
    }

    /**
     * Layout for this screen. It must contain every id bound above, or the binding constructor
     * throws.
     */
    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_sub_cancel_activity;
    }
}
