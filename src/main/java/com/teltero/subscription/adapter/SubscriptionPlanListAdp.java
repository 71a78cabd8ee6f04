/*
 * Binds the transaction rows of a plan. The time, title, detail, transaction type and amount
 * strings of each item each go into their own text view in the row layout from getLayoutId.
 */
package com.teltero.subscription.adapter;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.subscription.SubscriptionPlanEntity;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

import java.util.List;

/**
 * 订阅dot计划列表适配器
 */
public class SubscriptionPlanListAdp extends BaseRecycleAdapter<SubscriptionPlanEntity.FlowVoListDTO> {

    public SubscriptionPlanListAdp(List<SubscriptionPlanEntity.FlowVoListDTO> dataList) {
        super( dataList);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, SubscriptionPlanEntity.FlowVoListDTO item) {
        // The base bindData runs first, and the five views are then looked up by id in the holder.
        super.bindData(holder, position, item);
        TELTEROTextView style = (TELTEROTextView) holder.getView(R.id.subscription_plan_style_tv);
        TELTEROTextView name = (TELTEROTextView) holder.getView(R.id.subscription_plan_name_tv);
        TELTEROTextView earnings = (TELTEROTextView) holder.getView(R.id.subscription_plan_earnings_tv);
        TELTEROTextView id = (TELTEROTextView) holder.getView(R.id.subscription_plan_id_tv);
        TELTEROTextView time = (TELTEROTextView) holder.getView(R.id.subscription_plan_time_tv);
        // Every field uses setTextOrNull, so a missing value is left to that method rather than
        // being passed to setText.
        time.setTextOrNull(item.getTransactionTimeStr());
        name.setTextOrNull(item.getShowTitle());
        id.setTextOrNull(item.getShowDetail());
        style.setTextOrNull(item.getTransactionTypeStr());
        earnings.setTextOrNull(item.getAmountStr());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_plan_item;
    }
}
