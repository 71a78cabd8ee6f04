/*
 * Final screen after a subscription or a recharge, built entirely from JSON strings passed as
 * intent extras. initView first runs showSubscriptionResult: when SUBSCRIPTION_RESULT_KEY is
 * non-empty, it posts a refresh event and fills the human's card. It then runs showPayInfo: when
 * SUBSCRIPTION_PAY_RESULT_MONTE_KEY is non-empty, it hides that card and shows the recharge panel
 * with the balance, a renewal note and any monthly charge items. Because showPayInfo runs second,
 * its title and visibilities win when both extras are present; with neither extra, the layout
 * stays as inflated.
 */
package com.teltero.subscription.view.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.utils.GenderSwitchTools;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.event.EventSubscriptionHumanResult;
import com.teltero.been.subscription.SubscriptionGooglePayResultEntity;
import com.teltero.been.subscription.SubscriptionHumanEntity;
import com.teltero.been.subscription.SubscriptionMonthlyChargeItemEntity;
import com.teltero.been.subscription.SubscriptionResultEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;
import com.teltero.subscription.R;
import com.teltero.subscription.R;
import com.teltero.subscription.R;
import com.teltero.subscription.R2;
import com.teltero.subscription.adapter.SubscriptionPayResultAdp;
import com.teltero.subscription.clicklisten.SubscriptionResultActClickRestriction;
import com.teltero.subscription.contract.SubscriptionResultActContract;

import com.teltero.api.dagger.component.ActivityComponent;
import org.greenrobot.eventbus.EventBus;
import presenter.SubscriptionResultActPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * 订阅最终结果
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/subscription_result/teltero/activity/")
public class SubscriptionResultActivity extends SubscriptionResultActContract.View {
    @Inject
    protected SubscriptionResultActPresenter presenter;
    @BindView(R2.id.subscription_result_close_img)
    TELTEROImageView subscriptionResultCloseImg;
    @BindView(R2.id.subscription_result_title_tv)
    TELTEROTextView subscriptionResultTitleTv;
    @BindView(R2.id.subscription_result_layout)
    LinearLayout subscriptionResultLayout;
    @BindView(R2.id.subscription_result_icon_img)
    TELTERORoundImageView subscriptionResultIconImg;
    @BindView(R2.id.subscription_result_sex_img)
    TELTEROImageView subscriptionResultSexImg;
    @BindView(R2.id.subscription_result_name_tv)
    TELTEROTextView subscriptionResultNameTv;
    @BindView(R2.id.subscription_result_id_tv)
    TELTEROTextView subscriptionResultIdTv;
    @BindView(R2.id.subscription_result_balance_tv)
    TELTEROTextView subscriptionResultBalanceTv;
    @BindView(R2.id.subscription_result_validity_tv)
    TELTEROTextView subscriptionResultValidityTv;
    @BindView(R2.id.subscription_result_validity_time_tv)
    TELTEROTextView subscriptionResultValidityTimeTv;
    @BindView(R2.id.subscription_result_deduction_tv)
    TELTEROTextView subscriptionResultDeductionTv;
    @BindView(R2.id.subscription_result_deduction_time_tv)
    TELTEROTextView subscriptionResultDeductionTimeTv;
    @BindView(R2.id.subscription_result_explain_tv)
    TELTEROTextView subscriptionResultExplainTv;
    @BindView(R2.id.subscription_result_chat_tv)
    TELTEROTextView subscriptionResultChatTv;
    @BindView(R2.id.subscription_result_pay_layout)
    LinearLayout subscriptionResultPayLayout;
    @BindView(R2.id.subscription_result_pay_tv)
    TELTEROTextView subscriptionResultPayTv;
    @BindView(R2.id.subscription_result_pay_note_tv)
    TELTEROTextView subscriptionResultPayNoteTv;
    @BindView(R2.id.subscription_result_pay_key_tv)
    TELTEROTextView subscriptionResultPayKeyTv;
    @BindView(R2.id.subscription_result_pay_recharge_tv)
    TELTEROTextView subscriptionResultPayRechargeTv;
    @BindView(R2.id.subscription_result_pay_more_tv)
    TELTEROTextView subscriptionResultPayMoreTv;
    @BindView(R2.id.subscription_result_pay_list)
    RecyclerView subscriptionResultPayList;
    @BindView(R2.id.subscription_result_price_img)
    TELTEROImageView subscriptionResultPriceImg;
    /**
     * Wraps the recharge balance; showPayInfo hides it when the pay result carries no balance
     * string.
     */
    @BindView(R2.id.subscription_result_pay_balance_layout)
    LinearLayout subscriptionResultPayBalanceLayout;

    /**
     * 显示pay结果列表
     *
     * @param beans          月度扣费项
     */
    private void showPayResultList(List<SubscriptionMonthlyChargeItemEntity> beans) {
        // The list can be hidden earlier in showPayInfo, so it is made visible explicitly each
        // time items are shown.
        subscriptionResultPayList.setVisibility(View.VISIBLE);
        // A new adapter is built on every call, replacing any earlier one rather than updating it.
        SubscriptionPayResultAdp adapter = new SubscriptionPayResultAdp(beans);
        // Horizontal and not reversed, so the monthly items scroll sideways in their given order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        subscriptionResultPayList.setLayoutManager(linearLayoutManager);
        subscriptionResultPayList.setAdapter(adapter);
    }

    /**
     * 显示支付信息
     */
    private void showPayInfo() {
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so both skip
        // the recharge panel entirely.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("SUBSCRIPTION_PAY_RESULT_MONTE_KEY"))) {
            subscriptionResultTitleTv.setText(getString(R.string.subscription_recharge_succeed_tv));
            subscriptionResultLayout.setVisibility(View.GONE);
            subscriptionResultPayLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the chat view's space in the layout; it becomes
            // visible again only when monthly items exist.
            subscriptionResultChatTv.setVisibility(View.INVISIBLE);
            // The whole recharge panel is driven by this parsed object; every later branch reads
            // its balance, logo, renew flag and monthly items.
            SubscriptionGooglePayResultEntity payResultBeen = GsonTools.getInstance().fromJson(getIntent().getStringExtra("SUBSCRIPTION_PAY_RESULT_MONTE_KEY"), SubscriptionGooglePayResultEntity.class);
            // The human's balance is only a fallback: the next block overwrites it whenever the
            // pay result has its own non-empty balance string.
            if (getIntent().getStringExtra("SUBSCRIPTION_HUMAN_KEY") != null) {
                SubscriptionHumanEntity resultBeen = GsonTools.getInstance().fromJson(getIntent().getStringExtra("SUBSCRIPTION_HUMAN_KEY"), SubscriptionHumanEntity.class);
                subscriptionResultPayTv.setText(resultBeen.getBalanceStr());
            }
            // A non-empty balance shows the balance row; an empty one hides the row, while the
            // text view may still hold the human's balance from above.
            if (!TextUtils.isEmpty(payResultBeen.getBalanceStr())) {
                subscriptionResultPayTv.setText(payResultBeen.getBalanceStr());
                subscriptionResultPayBalanceLayout.setVisibility(View.VISIBLE);
            } else {
                subscriptionResultPayBalanceLayout.setVisibility(View.GONE);
            }
            // The coin logo is loaded whatever the balance branch decided, even while its row may
            // be hidden.
            Glide.with(this).load(payResultBeen.getCoinLogoUrl()).into(subscriptionResultPriceImg);
            // A null renew flag hides the note; unboxing a null Integer in the switch would throw,
            // so the switch runs only for a non-null flag.
            if (payResultBeen.getRenew() != null) {
                // Renew 0 shows the expire text and 1 shows the replace text; any other value
                // hides the note.
                switch (payResultBeen.getRenew()) {
                    case 0: {
                        subscriptionResultPayNoteTv.setVisibility(View.VISIBLE);
                        subscriptionResultPayNoteTv.setText(getString(R.string.subscription_recharge_expire_tv));
                        break;
                    }
                    case 1: {
                        subscriptionResultPayNoteTv.setVisibility(View.VISIBLE);
                        subscriptionResultPayNoteTv.setText(getString(R.string.subscription_recharge_replace_tv));
                        break;
                    }
                    default: {
                        subscriptionResultPayNoteTv.setVisibility(View.GONE);
                        break;
                    }
                }

            } else {
                subscriptionResultPayNoteTv.setVisibility(View.GONE);
            }

            // Null and empty monthly item lists end the same way, with the list, recharge time,
            // count and key views all hidden.
            if (payResultBeen.getMonthlyChargeItemVos() != null) {
                if (payResultBeen.getMonthlyChargeItemVos().size() > 0) {
                    // With items present, the note defaults to the expire text, so a null renew
                    // flag shows that text here instead of hiding the note as the block above did.
                    subscriptionResultPayNoteTv.setVisibility(View.VISIBLE);
                    subscriptionResultPayNoteTv.setText(getString(R.string.subscription_recharge_expire_tv));
                    // Repeats the renew mapping so that a flag of 1 or an unknown value still
                    // overrides the default just set.
                    if (payResultBeen.getRenew() != null) {
                        switch (payResultBeen.getRenew()) {
                            case 0: {
                                subscriptionResultPayNoteTv.setVisibility(View.VISIBLE);
                                subscriptionResultPayNoteTv.setText(getString(R.string.subscription_recharge_expire_tv));
                                break;
                            }
                            case 1: {
                                subscriptionResultPayNoteTv.setVisibility(View.VISIBLE);
                                subscriptionResultPayNoteTv.setText(getString(R.string.subscription_recharge_replace_tv));
                                break;
                            }
                            default: {
                                subscriptionResultPayNoteTv.setVisibility(View.GONE);
                                break;
                            }
                        }

                    }

                    subscriptionResultPayRechargeTv.setVisibility(View.VISIBLE);
                    subscriptionResultPayMoreTv.setVisibility(View.VISIBLE);
                    // Html.fromHtml renders the font tag, so the item count appears in violet in
                    // place of "[X]"; for example, two items yield " 2" (with a leading space)
                    // inside the coloured span.
                    subscriptionResultPayMoreTv.setText(Html.fromHtml(getString(R.string.subscription_recharge_current_tv).replace("[X]", "<font color=#BA8FFE> "
                            + payResultBeen.getMonthlyChargeItemVos().size() + "</font>")));
                    // The chat view is restyled as a transparent violet text prompt about
                    // cancelling, replacing the earlier INVISIBLE state.
                    subscriptionResultChatTv.setText(getString(R.string.subscription_recharge_how_cancel_tv));
                    subscriptionResultChatTv.setTextColor(getResources().getColor(R.color.tv_theme_violet_light_color));
                    subscriptionResultChatTv.setBackgroundResource(R.color.transparent_color);
                    subscriptionResultChatTv.setVisibility(View.VISIBLE);
                    subscriptionResultPayKeyTv.setVisibility(View.VISIBLE);
                    // The recharge time shown comes only from the first item; the list is
                    // non-empty here, so get(0) is in range.
                    subscriptionResultPayRechargeTv.setText(payResultBeen.getMonthlyChargeItemVos().get(0).getAutoRechargeTimeStr());
                    showPayResultList(payResultBeen.getMonthlyChargeItemVos());
                } else {
                    subscriptionResultPayRechargeTv.setVisibility(View.GONE);
                    subscriptionResultPayMoreTv.setVisibility(View.GONE);
                    subscriptionResultPayKeyTv.setVisibility(View.GONE);
                    subscriptionResultPayList.setVisibility(View.GONE);
                }
            } else {
                // Same hidden state as the empty-list branch, so a missing list leaves no monthly
                // views on screen.
                subscriptionResultPayList.setVisibility(View.GONE);
                subscriptionResultPayRechargeTv.setVisibility(View.GONE);
                subscriptionResultPayMoreTv.setVisibility(View.GONE);
                subscriptionResultPayKeyTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示订阅结果
     */
    private void showSubscriptionResult() {
        // Only a non-empty SUBSCRIPTION_RESULT_KEY extra fills the card; otherwise the views keep
        // their inflated state.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("SUBSCRIPTION_RESULT_KEY"))) {
            //发送刷新状态
            EventBus.getDefault().post(new EventSubscriptionHumanResult());
            subscriptionResultLayout.setVisibility(View.VISIBLE);
            subscriptionResultPayLayout.setVisibility(View.GONE);
            subscriptionResultTitleTv.setText(getString(R.string.subscription_sub_succeed_tv));
            SubscriptionResultEntity entity = GsonTools.getInstance().fromJson(getIntent().getStringExtra("SUBSCRIPTION_RESULT_KEY"), SubscriptionResultEntity.class);
            // Joins the localised balance label, a full-width colon and the balance text, for
            // example label + "：" + "100".
            subscriptionResultBalanceTv.setText(getString(R.string.subscription_package_balance_tv) + "：" + entity.getBalanceStr());
            // The image view's own context scopes the load, and the default avatar is used if the
            // icon fails to load.
            Glide.with(subscriptionResultIconImg.getContext()).load(entity.getHumanIcon()).error(R.mipmap.base_ic_default_avr).into(subscriptionResultIconImg);
            subscriptionResultNameTv.setText(entity.getHumanName());
            // The sex image is delegated to GenderSwitchTools with the entity's sex value.
            GenderSwitchTools.getInstance().init(subscriptionResultSexImg, entity.getHumanSex());
            // Prefixes the id with a literal "ID:" with no space.
            subscriptionResultIdTv.setText("ID:" + entity.getHumanId());
            subscriptionResultValidityTimeTv.setText(entity.getExpireTimeStr());
            subscriptionResultDeductionTimeTv.setText(entity.getAutoDeductionTimeStr());
            // Shown here with its inflated styling; showPayInfo may later restyle it or make it
            // invisible.
            subscriptionResultChatTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectSubscriptionResult(this);
    }

    @Override
    protected void initOnClicked() {
        // The shared listener gets the presenter before being attached, so clicks on both the chat
        // and close views reach this screen's presenter.
        SubscriptionResultActClickRestriction.getInstance().initPresenter(presenter);
        subscriptionResultChatTv.setOnClickListener(SubscriptionResultActClickRestriction.getInstance());
        subscriptionResultCloseImg.setOnClickListener(SubscriptionResultActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs before showPayInfo, so the recharge panel's title and visibilities override the
        // subscription card when both extras are present.
        showSubscriptionResult();
        showPayInfo();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.subscription_result_activity;
    }

    @Override
    public SubscriptionResultActPresenter getPresenter() {
        return presenter;
    }
}
