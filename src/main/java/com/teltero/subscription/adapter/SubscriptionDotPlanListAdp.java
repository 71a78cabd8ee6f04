/*
 * Recycler adapter for SubscriptionDotPlanEntity rows. The base class takes the row layout from
 * getLayoutId and calls bindData for each position, and bindData copies five display strings of
 * the row into five text views.
 */
package com.teltero.subscription.adapter;

import androidx.annotation.NonNull;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.subscription.SubscriptionDotPlanEntity;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

import java.util.List;

public class SubscriptionDotPlanListAdp extends BaseRecycleAdapter<SubscriptionDotPlanEntity.RowsDTO> {
    public SubscriptionDotPlanListAdp(List<SubscriptionDotPlanEntity.RowsDTO> data) {
        super(data);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.subscription_plan_dot_item;
    }

    @Override
    protected void bindData(@NonNull BaseViewHolder viewHolder, int position, SubscriptionDotPlanEntity.RowsDTO item) {
        // Base binding runs first, so the fields below are set after anything it does to the
        // holder.
        super.bindData(viewHolder, position, item);
        TELTEROTextView typeTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_plan_dot_style_tv);
        TELTEROTextView mainTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_plan_dot_name_tv);
        TELTEROTextView priceTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_plan_dot_earnings_tv);
        TELTEROTextView idTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_plan_dot_id_tv);
        TELTEROTextView timeTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_plan_dot_time_tv);
        // All five views are written on every bind, so a recycled holder has each field
        // overwritten with the current row's value.
        timeTv.setTextOrNull(item.getTransactionTimeStr());
        mainTv.setTextOrNull(item.getShowTitle());
        idTv.setTextOrNull(item.getShowDetail());
        typeTv.setTextOrNull(item.getTransactionTypeStr());
        priceTv.setTextOrNull(item.getAmountStr());
    }
}
