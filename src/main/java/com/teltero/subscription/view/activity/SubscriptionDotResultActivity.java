/*
 * Shows the outcome of a subscription charge from a JSON result passed in the launching intent.
 * initData parses the extra into payResult. initView then fills the texts, picks a card background
 * by VIP level and chooses the title by charge type, so payResult has to be set before initView
 * runs. Both the chat label and the close icon only finish the activity.
 */
package com.teltero.subscription.view.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.subscription.SubscriptionGooglePayResultEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;
import com.teltero.subscription.R;
import com.teltero.subscription.R;

@SuppressLint({"NonConstantResourceId"})
@Route(path = "/subscription_dot_result/teltero/activity/")
public class SubscriptionDotResultActivity extends BaseActivity {

    // The shown _ViewBinding class assigns these fields by their R.id names.
    @BindView(5942)
    TELTEROImageView subscriptionDotResultCardImg;

    @BindView(5943)
    RelativeLayout subscriptionDotResultCardLayout;

    @BindView(5944)
    TELTEROTextView subscriptionDotResultChatTv;

    @BindView(5945)
    TELTEROImageView subscriptionDotResultCloseImg;

    @BindView(5946)
    TELTEROTextView subscriptionDotResultContentTv;

    @BindView(5947)
    TELTEROTextView subscriptionDotResultNameTv;

    @BindView(5948)
    TELTEROTextView subscriptionDotResultTimeTv;

    @BindView(5949)
    TELTEROTextView subscriptionDotResultTitleTv;

    @BindView(5950)
    TELTEROTextView subscriptionDotResultValueTv;

    @BindView(5951)
    TELTEROTextView subscriptionDotResultVipNameTv;

    @BindView(5952)
    TELTEROTextView subscriptionDotResultVipValueTv;
    // Parsed once in initData and read throughout initView.
    private SubscriptionGooglePayResultEntity payResult;

    // Has the same effect as closing: both controls just finish this activity through
    // ActivityHelper.
    private void onChatClicked(View view) {
        ActivityHelper.getInstance().finishActivity(this);
    }

    private void onCloseClicked(View view) {
        ActivityHelper.getInstance().finishActivity(this);
    }

    @Override
    protected void initBeforeViewCreated() {
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the extra under the key the launching code must use; the entity's fields are
        // filled from the matching JSON property names.
        this.payResult = GsonTools.getInstance().fromJson(getIntent().getStringExtra("SUBSCRIPTION_PAY_RESULT_MONTE_KEY"), SubscriptionGooglePayResultEntity.class);
    }

    @Override
    protected void initOnClicked() {
        this.subscriptionDotResultChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onChatClicked(view);
            }
        });
        this.subscriptionDotResultCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCloseClicked(view);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        this.subscriptionDotResultContentTv.setText(this.payResult.getVipChargedDesc());
        this.subscriptionDotResultTimeTv.setText(this.payResult.getNextAutoChargeTime());
        this.subscriptionDotResultVipNameTv.setText(this.payResult.getVipName());
        this.subscriptionDotResultVipValueTv.setText(this.payResult.getVipDeductionStr());
        this.subscriptionDotResultNameTv.setText(getString(R.string.subscription_dot_result_give_tv));
        // Concatenating with "" turns the value into a String, so the CharSequence overload of
        // setText is used. An int passed alone would be taken as a string resource id.
        this.subscriptionDotResultValueTv.setText("" + this.payResult.getVipChargedPoints());
        // A null level hides the card, and any non-null level shows it.
        if (this.payResult.getVipLevel() != null) {
            // 0 is View.VISIBLE.
            this.subscriptionDotResultCardLayout.setVisibility(0);
            // Levels 1 to 4 map to four backgrounds. Any other value, such as 0 or 7, falls back
            // to the same image as level 1.
            switch (this.payResult.getVipLevel().intValue()) {
                case 1:
                    this.subscriptionDotResultCardLayout.setBackgroundResource(R.mipmap.subscription_ic_dot_result_duf);
                    break;
                case 2:
                    this.subscriptionDotResultCardLayout.setBackgroundResource(R.mipmap.subscription_ic_dot_result_copper);
                    break;
                case 3:
                    this.subscriptionDotResultCardLayout.setBackgroundResource(R.mipmap.subscription_ic_dot_result_silver);
                    break;
                case 4:
                    this.subscriptionDotResultCardLayout.setBackgroundResource(R.mipmap.subscription_ic_dot_result_gold);
                    break;
                default:
                    this.subscriptionDotResultCardLayout.setBackgroundResource(R.mipmap.subscription_ic_dot_result_duf);
                    break;
            }
        } else {
            // 8 is View.GONE, so the hidden card also takes no space in the layout.
            this.subscriptionDotResultCardLayout.setVisibility(8);
        }
        // The charge type is unboxed directly, so it must be non-null here. A value of 2 or more,
        // for example, selects the cut title, while 1 or below selects the recharge-succeeded
        // title.
        this.subscriptionDotResultTitleTv.setText(getString(this.payResult.getVipChargeType().intValue() > 1 ? R.string.subscription_dot_result_cut_tv : R.string.subscription_recharge_succeed_tv));
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_dot_result_activity;
    }
}
