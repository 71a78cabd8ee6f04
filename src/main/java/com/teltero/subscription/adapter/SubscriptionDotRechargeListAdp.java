/*
 * Recycler adapter that binds one VIP recharge record per row: logo, name, amount, a strip of
 * permission icons, and the payment platform, order id and renewal time rows. bindData decides
 * visibility from vipLevel, vipStatus and the charge info. It also stores the pay source as a
 * string tag on the cancel row, prefixed with a minus sign when vipStatus is 2. addEquityIcons
 * rebuilds the icon strip on each bind.
 */
package com.teltero.subscription.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.subscription.SubscriptionDotPackageEquityEntity;
import com.teltero.been.subscription.SubscriptionVipRechargeEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;
import com.teltero.subscription.clicklisten.SubscriptionDotRechargeActClickRestriction;

import java.util.List;

public class SubscriptionDotRechargeListAdp extends BaseRecycleAdapter<SubscriptionVipRechargeEntity> {
    public SubscriptionDotRechargeListAdp(List<SubscriptionVipRechargeEntity> data) {
        super(data);
    }

    @Override
    protected void bindData(@NonNull BaseViewHolder viewHolder, int position, SubscriptionVipRechargeEntity item) {
        super.bindData(viewHolder, position, item);
        TextView sxTips1Tv = (TELTEROTextView) viewHolder.getView(R.id.subscription_recharge_dot_item_tips1_tv);
        TextView sxTips2Tv = (TELTEROTextView) viewHolder.getView(R.id.subscription_recharge_dot_item_tips2_tv);
        ImageView imageView = (TELTEROImageView) viewHolder.getView(R.id.subscription_recharge_dot_icon_img);
        TELTEROTextView mainTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_recharge_dot_name_tv);
        LinearLayout awardLayout = (LinearLayout) viewHolder.getView(R.id.subscription_recharge_dot_award_layout);
        TELTEROTextView priceTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_recharge_dot_price_tv);
        TELTEROTextView typeTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_recharge_dot_platform_tv);
        TELTEROTextView handleTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_recharge_dot_cancel_tv);
        TELTEROTextView orderTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_recharge_dot_id_tv);
        TELTEROTextView payTimeTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_recharge_dot_time_tv);
        ImageView typeImg = (TELTEROImageView) viewHolder.getView(R.id.subscription_recharge_dot_platform_img);
        LinearLayout cancelLayout = (LinearLayout) viewHolder.getView(R.id.subscription_recharge_dot_cancel_layout);
        LinearLayout payTypeLayout = (LinearLayout) viewHolder.getView(R.id.subscription_recharge_dot_platform_layout);
        LinearLayout payIdLayout = (LinearLayout) viewHolder.getView(R.id.subscription_recharge_dot_id_layout);
        LinearLayout payTimeLayout = (LinearLayout) viewHolder.getView(R.id.subscription_recharge_dot_time_layout);
        TextView explainTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_recharge_dot_explain_tv);
        Glide.with(imageView.getContext()).load(item.getVipLogoUrl()).into(imageView);
        // Default amount text; further down it is replaced by the charge's pay amount when
        // vipStatus is 2.
        priceTv.setText(item.getSubBalanceSumStr());
        // The listener comes from getInstance for every row; the per-row pay source is carried by
        // the tag that this same layout receives below.
        cancelLayout.setOnClickListener(SubscriptionDotRechargeActClickRestriction.getInstance());

        mainTv.setText(item.getVipDescStr());
        // This runs before any early return below, so the icon strip is filled for every row.
        addEquityIcons(awardLayout, item);
        // Level 1 rows hide the cancel/reset row and both tips, and every other level shows them.
        // Both branches set all three views because holders are recycled.
        if (item.getVipLevel() == 1){
            cancelLayout.setVisibility(View.GONE);
            sxTips1Tv.setVisibility(View.GONE);
            sxTips2Tv.setVisibility(View.GONE);
        }else {
            cancelLayout.setVisibility(View.VISIBLE);
            sxTips1Tv.setVisibility(View.VISIBLE);
            sxTips2Tv.setVisibility(View.VISIBLE);
        }
        if (item.getChargeInfo() != null) {
            // The platform, order id and renewal time rows are each shown only when their string
            // is non-empty. For example, an empty charge id hides the id row while the other two
            // may stay visible.
            if (!TextUtils.isEmpty(item.getChargeInfo().getChargePlatformStr())) {
                typeTv.setText(item.getChargeInfo().getChargePlatformStr());
                payTypeLayout.setVisibility(View.VISIBLE);
            } else {
                payTypeLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getChargeInfo().getChargeId())) {
                orderTv.setText(item.getChargeInfo().getChargeId());
                payIdLayout.setVisibility(View.VISIBLE);
            } else {
                payIdLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getChargeInfo().getAutoRechargeTimeStr())) {
                payTimeTv.setText(item.getChargeInfo().getAutoRechargeTimeStr());
                payTimeLayout.setVisibility(View.VISIBLE);
            } else {
                payTimeLayout.setVisibility(View.GONE);
            }
            // vipStatus is an Integer, so it is null-checked before the comparison; null or any
            // value other than 2 takes the cancel branch.
            if (item.getVipStatus() != null && item.getVipStatus() == 2) {
                // Status 2 switches the handle label to the reset text, shows the explanation and
                // replaces the amount with the charge's pay amount.
                handleTv.setText(handleTv.getContext().getString(R.string.subscription_package_dot_reset_tv));
                explainTv.setVisibility(View.VISIBLE);
                priceTv.setText(item.getChargeInfo().getPayAmountStr());
                int payType;
                // A null pay source hides the three payment rows again, even if they were made
                // visible above. It then returns before any tag is set or the platform icon is
                // touched.
                if (item.getChargeInfo().getPaySource() != null) {
                    payType = item.getChargeInfo().getPaySource();
                } else {
                    payTypeLayout.setVisibility(View.GONE);
                    payIdLayout.setVisibility(View.GONE);
                    payTimeLayout.setVisibility(View.GONE);
                    return;
                }
                // 此状态下标签带 "-" 前缀
                switch (payType) {
                    case 0:
                    case 1:
                        // Example: pay source 1 with status 2 gives the tag "-1".
                        cancelLayout.setTag("-" + item.getChargeInfo().getPaySource());
                        typeImg.setVisibility(View.VISIBLE);
                        // Sources 0 and 1 show the platform icon, and the logo is loaded only when
                        // a URL is present.
                        if (!TextUtils.isEmpty(item.getChargeInfo().getPaySourceLogoUrl()))
                            Glide.with(typeImg.getContext()).load(item.getChargeInfo().getPaySourceLogoUrl()).into(typeImg);
                        break;
                    case 2:
                    case 3:
                    // Sources 2, 3 and 6 hide the icon. Any other value, such as 4, matches no
                    // case and sets neither the tag nor the icon visibility.
                    case 6:
                        cancelLayout.setTag("-" + item.getChargeInfo().getPaySource());
                        typeImg.setVisibility(View.GONE);
                        break;
                }
            } else {
                // Cancel branch: the label is the cancel text, the explanation is hidden, and the
                // amount stays at the sub balance sum set earlier.
                handleTv.setText(handleTv.getContext().getString(R.string.subscription_package_dot_cancel_tv));
                explainTv.setVisibility(View.GONE);
                int payType;
                if (item.getChargeInfo().getPaySource() != null) {
                    payType = item.getChargeInfo().getPaySource();
                } else {
                    payTypeLayout.setVisibility(View.GONE);
                    payIdLayout.setVisibility(View.GONE);
                    payTimeLayout.setVisibility(View.GONE);
                    return;
                }
                switch (payType) {
                    case 0:
                    case 1:
                        // Same tag without the prefix; for example, pay source 1 gives "1".
                        cancelLayout.setTag("" + item.getChargeInfo().getPaySource());
                        typeImg.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(item.getChargeInfo().getPaySourceLogoUrl()))
                            Glide.with(typeImg.getContext()).load(item.getChargeInfo().getPaySourceLogoUrl()).into(typeImg);
                        break;
                    case 2:
                    case 3:
                    case 6:
                        cancelLayout.setTag("" + item.getChargeInfo().getPaySource());
                        typeImg.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            // With no charge info, the platform, id and time rows are hidden; the cancel row's tag
            // and the explanation view are not touched in this case.
            payTypeLayout.setVisibility(View.GONE);
            payIdLayout.setVisibility(View.GONE);
            payTimeLayout.setVisibility(View.GONE);
            return;
        }
    }

    private void addEquityIcons(LinearLayout awardLayout, SubscriptionVipRechargeEntity item) {
        // Cleared first so a recycled holder does not keep icons from a previous record.
        awardLayout.removeAllViews();
        for (SubscriptionDotPackageEquityEntity itemEquity : item.getPermissionsMap()) {
            View view = LayoutInflater.from(awardLayout.getContext()).inflate(R.layout.subscription_recharge_dot_item_equity_layout, null);
            ImageView imageView2 = (TELTEROImageView) view.findViewById(R.id.subscription_recharge_dot_equity_img);
            // One icon per permission entry: the turn-on icon URL when the entry is enabled,
            // otherwise the turn-off URL.
            Glide.with(imageView2.getContext()).load(itemEquity.getEnabled() ? itemEquity.getTurnOnIconUrl() : itemEquity.getTurnOffIconUrl()).into(imageView2);
            awardLayout.addView(view);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_recharge_dot_item_layout;
    }
}
