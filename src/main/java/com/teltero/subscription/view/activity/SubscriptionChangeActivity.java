/*
 * Shows a subscription price-change notification and offers cancel and change buttons for it.
 * initView decodes the notification from a JSON intent extra. Each onResume asks the presenter to
 * load its details, which come back through showNotificationDetail to fill in the member, price
 * and time fields. Both buttons share one click-restriction singleton, which receives this
 * screen's presenter in initOnClicked. Dagger fills the presenter field through inject.
 */
package com.teltero.subscription.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.utils.GenderSwitchTools;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.user.UserNotificationDetailEntity;
import com.teltero.been.user.UserNotificationEntity;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;
import com.teltero.subscription.clicklisten.SubscriptionChangeActClickRestriction;
import com.teltero.subscription.contract.SubscriptionChangeActContract;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.ChangePresenter;

@SuppressLint("NonConstantResourceId")
@Route(path = "/subscription_change/teltero/activity/")
public class SubscriptionChangeActivity extends SubscriptionChangeActContract.View {
    /**
     * Filled by Dagger when inject runs. getPresenter returns this field, so it must be set before
     * initOnClicked or onResume use it.
     */
    @Inject
    protected ChangePresenter presenter;
    @BindView(R.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R.id.subscription_change_below_layout)
    LinearLayout subscriptionChangeBelowLayout;
    @BindView(R.id.subscription_change_icon_img)
    TELTERORoundImageView subscriptionChangeIconImg;
    @BindView(R.id.subscription_change_name_tv)
    TELTEROTextView subscriptionChangeNameTv;
    @BindView(R.id.subscription_change_id_tv)
    TELTEROTextView subscriptionChangeIdTv;
    @BindView(R.id.subscription_change_sex_img)
    TELTEROImageView subscriptionChangeSexImg;
    @BindView(R.id.subscription_change_tag_tv)
    TELTEROTextView subscriptionChangeTagTv;
    @BindView(R.id.subscription_change_fee_tv)
    TELTEROTextView subscriptionChangeFeeTv;
    @BindView(R.id.subscription_change_current_tv)
    TELTEROTextView subscriptionChangeCurrentTv;
    @BindView(R.id.subscription_change_after_tv)
    TELTEROTextView subscriptionChangeAfterTv;
    @BindView(R.id.subscription_change_after_time_tv)
    TELTEROTextView subscriptionChangeAfterTimeTv;
    @BindView(R.id.subscription_change_deduction_tv)
    TELTEROTextView subscriptionChangeDeductionTv;
    @BindView(R.id.subscription_change_deduction_time_tv)
    TELTEROTextView subscriptionChangeDeductionTimeTv;
    @BindView(R.id.subscription_change_validity_tv)
    TELTEROTextView subscriptionChangeValidityTv;
    @BindView(R.id.subscription_change_validity_time_tv)
    TELTEROTextView subscriptionChangeValidityTimeTv;
    @BindView(R.id.subscription_change_explain_tv)
    TELTEROTextView subscriptionChangeExplainTv;
    @BindView(R.id.subscription_change_note_tv)
    TELTEROTextView subscriptionChangeNoteTv;
    @BindView(R.id.subscription_change_note_time_tv)
    TELTEROTextView subscriptionChangeNoteTimeTv;
    @BindView(R.id.subscription_cancel_change_layout)
    LinearLayout subscriptionCancelChangeLayout;
    @BindView(R.id.subscription_cancel_change_bt)
    TELTEROButton subscriptionCancelChangeBt;
    @BindView(R.id.subscription_change_bt)
    TELTEROButton subscriptionChangeBt;
    /**
     * Set from the intent extra in initView and passed unchanged to loadNotificationDetail on
     * every resume.
     */
    private UserNotificationEntity notificationEntity;
    @BindView(R.id.subscription_change_period_tv)
    TELTEROTextView subscriptionChangePeriodTv;
    @BindView(R.id.subscription_change_original_tv)
    TELTEROTextView subscriptionChangeOriginalTv;
    @BindView(R.id.subscription_change_price_tv)
    TELTEROTextView subscriptionChangePriceTv;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_change_activity;
    }

    @Override
    protected void initOnClicked() {
        // The presenter is set on the shared singleton before the singleton is attached as the
        // click listener of both buttons.
        SubscriptionChangeActClickRestriction.getInstance().initPresenter(getPresenter());
        subscriptionCancelChangeBt.setOnClickListener(SubscriptionChangeActClickRestriction.getInstance());
        subscriptionChangeBt.setOnClickListener(SubscriptionChangeActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        // Gson decodes the extra stored under INTENT_SUBSCRIPTION_NOTIFICATION_KEY, so the caller
        // must put the entity's JSON there.
        notificationEntity = GsonTools.getInstance().fromJson(getIntent().getStringExtra("INTENT_SUBSCRIPTION_NOTIFICATION_KEY"), UserNotificationEntity.class);
        titleBarCenterTv.setText(getString(R.string.subscription_change_title_tv));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens on every resume rather than once in initView, so the details are
        // refreshed each time the screen returns to the front.
        getPresenter().loadNotificationDetail(notificationEntity);
    }

    @Override
    public void showNotificationDetail(UserNotificationDetailEntity info) {
        super.showNotificationDetail(info);
        // OperatingStatus can be null, and then the cancel layout and the note keep their current
        // visibility. A status of 0 shows both; any other value hides both.
        if (info.getNotificationData().getOperatingStatus() != null) {
            subscriptionCancelChangeLayout.setVisibility(info.getNotificationData().getOperatingStatus() == 0 ? View.VISIBLE : View.GONE);
            subscriptionChangeNoteTv.setVisibility(info.getNotificationData().getOperatingStatus() == 0 ? View.VISIBLE : View.GONE);
        }
        // Glide loads the avatar into the round image and shows the default avatar if the load
        // fails.
        Glide.with(this)
                .load(info.getNotificationData().getAvatarUrl()).error(R.mipmap.base_ic_default_avr).into(subscriptionChangeIconImg);
        subscriptionChangeNameTv.setText(info.getNotificationData().getName());
        subscriptionChangeIdTv.setText(getString(R.string.base_id_title_tv) + info.getNotificationData().getSiyaId());
        GenderSwitchTools.getInstance().init(subscriptionChangeSexImg, info.getNotificationData().getGender());
        // Each price is followed by a space and the subscription_config_tv text. For example, a
        // price of 30 shows as "30 " followed by that string.
        subscriptionChangeCurrentTv.setText(String.valueOf(info.getNotificationData().getCurrentSubPrice()) + " " + getString(R.string.subscription_config_tv));
        subscriptionChangeAfterTv.setText(info.getNotificationData().getNewSubPrice() + " " + getString(R.string.subscription_config_tv));
        subscriptionChangeAfterTimeTv.setText(info.getNotificationData().getAdjustmentTime());
        subscriptionChangeValidityTimeTv.setText(info.getNotificationData().getExpireTime());
        // With no next deduction time, both the deduction label and its value are hidden.
        // Otherwise both are made visible and the value is set, so neither view keeps a state left
        // over from an earlier load.
        if (TextUtils.isEmpty(info.getNotificationData().getNextDeductionTime())) {
            subscriptionChangeDeductionTv.setVisibility(View.GONE);
            subscriptionChangeDeductionTimeTv.setVisibility(View.GONE);
        } else {
            subscriptionChangeDeductionTv.setVisibility(View.VISIBLE);
            subscriptionChangeDeductionTimeTv.setVisibility(View.VISIBLE);
            subscriptionChangeDeductionTimeTv.setText(info.getNotificationData().getNextDeductionTime());
        }
        // The note line is filled only when an operating time exists. Status 1 picks the agreed
        // text and status 2 picks the refused text, and the "####" in that text is replaced by the
        // time. Any other status, including null or 0, clears the line with setNullText.
        if (!TextUtils.isEmpty(info.getNotificationData().getOperatingTime())) {
            String content = "";
            // Calling equals on Integer.valueOf(1) avoids unboxing the status, so a null status
            // simply fails the test instead of throwing.
            if (Integer.valueOf(1).equals(info.getNotificationData().getOperatingStatus())) {
                content = getString(R.string.subscription_change_note_agreed_tv);
            }
            if (Integer.valueOf(2).equals(info.getNotificationData().getOperatingStatus())) {
                content = getString(R.string.subscription_change_note_refuse_tv);
            }
            if (TextUtils.isEmpty(content)) {
                subscriptionChangeNoteTimeTv.setNullText();
            } else {
                subscriptionChangeNoteTimeTv.setText(content.replace("####", info.getNotificationData().getOperatingTime()));
            }
        } else {
            subscriptionChangeNoteTimeTv.setNullText();
        }
    }

    @Override
    public ChangePresenter getPresenter() {
        return presenter;
    }
}
