/*
 * Binds payment-success rows. Each item's month value text, pay amount and charge platform go into
 * three text views of the row layout named in getLayoutId.
 */
package com.teltero.subscription.adapter;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.subscription.SubscriptionMonthlyChargeItemEntity;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

import java.util.List;

/**
 * dot支付成功-充值值数适配器
 */
public class SubscriptionPayResultAdp extends BaseRecycleAdapter<SubscriptionMonthlyChargeItemEntity> {

    public SubscriptionPayResultAdp(List<SubscriptionMonthlyChargeItemEntity> dataList) {
        super( dataList);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, SubscriptionMonthlyChargeItemEntity item) {
        // The base bindData runs first, and the views are then filled from the item.
        super.bindData(holder, position, item);
        TELTEROTextView telteroValueMonthStr = (TELTEROTextView) holder.getView(R.id.subscription_pay_succeed_title_tv);
        TELTEROTextView payAmountStr = (TELTEROTextView) holder.getView(R.id.subscription_pay_succeed_price_tv);
        TELTEROTextView chargePlatformStr = (TELTEROTextView)holder.getView(R.id.subscription_pay_succeed_type_tv);
        // Plain setText is used here, unlike the setTextOrNull calls in the other adapters, so
        // each string is passed to its view unchanged.
        telteroValueMonthStr.setText(item.getTelteroValueMonthStr());
        payAmountStr.setText(item.getPayAmountStr());
        chargePlatformStr.setText(item.getChargePlatformStr());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_result_pay_succeed_item;
    }
}
