/*
 * Binds each SubscriptionRechargeEntity in the list to one row of the recharge record list.
 * BaseRecycleAdapter takes the row layout from getLayoutId and calls bindData for each position.
 * bindData looks up the row's views through the holder and fills the texts from the entity's
 * preformatted string getters. It loads the coin and pay source logos with Glide and hooks the
 * row's cancel area to the shared click listener.
 */
package com.teltero.subscription.adapter;

import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.subscription.SubscriptionRechargeEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;
import com.teltero.subscription.clicklisten.SubscriptionRechargeActClickRestriction;

import java.util.List;

/**
 * 我的订阅->充值记录列表
 */
public class SubscriptionRechargeListAdp extends BaseRecycleAdapter<SubscriptionRechargeEntity> {

    /**
     * The given list is handed to the base adapter, and the rows show whatever that list holds.
     */
    public SubscriptionRechargeListAdp(List<SubscriptionRechargeEntity> recordList) {
        super(recordList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_recharge_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, SubscriptionRechargeEntity model) {
        // The base binding runs before this row's own views are filled.
        super.bindData(holder, position, model);
        TELTEROImageView rechargeIconImg = (TELTEROImageView) holder.getView(R.id.subscription_recharge_icon_img);
        TELTEROTextView rechargeNameTv = (TELTEROTextView) holder.getView( R.id.subscription_recharge_name_tv);
        TELTEROTextView rechargeAwardTv = (TELTEROTextView) holder.getView( R.id.subscription_recharge_award_tv);
        TELTEROTextView rechargePriceTv = (TELTEROTextView) holder.getView( R.id.subscription_recharge_price_tv);
        TELTEROTextView rechargePlatformTv = (TELTEROTextView) holder.getView(R.id.subscription_recharge_platform_tv);
        TELTEROTextView rechargeIdTv = (TELTEROTextView) holder.getView( R.id.subscription_recharge_id_tv);
        TELTEROTextView rechargeTimeTv = (TELTEROTextView) holder.getView( R.id.subscription_recharge_time_tv);
        TELTEROImageView rechargePlatformImg = (TELTEROImageView) holder.getView( R.id.subscription_recharge_platform_img);
        LinearLayout itemCancelLayout = (LinearLayout) holder.getView(R.id.subscription_recharge_cancel_layout);

        // Every row gets the same getInstance() listener object, so the row's pay source travels
        // on the cancel layout's tag for whoever handles the click.
        itemCancelLayout.setTag(model.getPaySource());
        itemCancelLayout.setOnClickListener(SubscriptionRechargeActClickRestriction.getInstance());
        rechargeNameTv.setText(model.getTelteroValueStr());
        // Glide ties the request to the image view's context and replaces any earlier load on that
        // view, so a recycled row does not keep the previous record's logo.
        Glide.with(rechargeIconImg.getContext()).load(model.getCoinLogoUrl()).into(rechargeIconImg);
        rechargeAwardTv.setText(model.getAdditionTelteroValueStr());
        rechargePriceTv.setText(model.getPayAmountStr());
        rechargePlatformTv.setText(model.getChargePlatformStr());
        rechargeIdTv.setText(model.getChargeId());
        rechargeTimeTv.setText(model.getAutoRechargeTimeStr());
        Glide.with(rechargePlatformImg.getContext()).load(model.getPaySourceLogoUrl()).into(rechargePlatformImg);
    }

}
