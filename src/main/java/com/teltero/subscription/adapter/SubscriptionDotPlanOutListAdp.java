/*
 * Recycler adapter for SubscriptionDotOutPlanEntity rows. bindData shows the row's statistics date
 * and rebuilds a detail list inside the row's LinearLayout. That list starts with a summary line
 * in the theme colour, showing the overall-loss label against the total points plus a point
 * suffix. One key/value line per service entry follows it.
 */
package com.teltero.subscription.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.subscription.SubscriptionDotOutPlanEntity;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

import java.util.List;

public class SubscriptionDotPlanOutListAdp extends BaseRecycleAdapter<SubscriptionDotOutPlanEntity.RowsDTO> {
    public SubscriptionDotPlanOutListAdp(List<SubscriptionDotOutPlanEntity.RowsDTO> data) {
        super(data);
    }

    private void addDetailRows(LinearLayout detailLayout, SubscriptionDotOutPlanEntity.RowsDTO rowDTO) {
        // Holders are recycled, so lines added for an earlier row are cleared before rebuilding;
        // without this the list would grow on every bind.
        detailLayout.removeAllViews();

        View view = LayoutInflater.from(detailLayout.getContext()).inflate(R.layout.subscription_plan_dot_out_content_item, null);
        TELTEROTextView keyTv = view.findViewById(R.id.subscription_plan_dot_out_key_tv);
        TELTEROTextView valueTv = view.findViewById(R.id.subscription_plan_dot_out_value_tv);
        keyTv.setText(keyTv.getContext().getString(R.string.subscription_plan_dot_loss_overall_tv));
        // The value text is the total points, then one space, then the point label resource.
        valueTv.setText(rowDTO.getTotalPointsStr() + " " + keyTv.getContext().getString(R.string.subscription_dot_point_tv));
        keyTv.setTextColor(keyTv.getContext().getColor(R.color.tv_theme_color));
        valueTv.setTextColor(keyTv.getContext().getColor(R.color.tv_theme_color));
        detailLayout.addView(view);

        // Each service adds one line, so a row with three services shows four lines; with an empty
        // list only the summary line appears.
        for (SubscriptionDotOutPlanEntity.RowsDTO.ServiceVoListDTO itemDTO : rowDTO.getServiceVoList()) {
            View view2 = LayoutInflater.from(detailLayout.getContext()).inflate(R.layout.subscription_plan_dot_out_content_item, null);
            TELTEROTextView keyTv2 = view2.findViewById(R.id.subscription_plan_dot_out_key_tv);
            TELTEROTextView valueTv2 = view2.findViewById(R.id.subscription_plan_dot_out_value_tv);
            keyTv2.setText(itemDTO.getService());
            // Concatenating with an empty string hands setText a String whatever type the getter
            // returns.
            valueTv2.setText(itemDTO.getPointsStr() + "");
            detailLayout.addView(view2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_plan_dot_out_item;
    }

    @Override
    protected void bindData(@NonNull BaseViewHolder viewHolder, int position, SubscriptionDotOutPlanEntity.RowsDTO item) {
        super.bindData(viewHolder, position, item);
        TELTEROTextView timeTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_plan_dot_out_time_tv);
        LinearLayout contentLayout = (LinearLayout) viewHolder.getView(R.id.subscription_plan_dot_out_content_layout);
        timeTv.setText(item.getStaticsDate());
        addDetailRows(contentLayout, item);
    }
}
