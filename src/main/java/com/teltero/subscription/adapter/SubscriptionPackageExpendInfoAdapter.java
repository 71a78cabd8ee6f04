/*
 * Shows a list of usage rows, each with a title, a points text and a creation time, and can add
 * one footer row after the last data row. The footer is counted in getItemCount only while
 * footerView is set. In that case getItemViewType returns 1 for the last position, and
 * onCreateViewHolder wraps the supplied footer view for that type instead of inflating a row
 * layout. setShowAddMore picks which of the footer's two text views is visible, and each footer
 * bind attaches a shared click listener to the add-more text. The list passed to the constructor
 * is kept and changed in place by replaceData and addData.
 */
package com.teltero.subscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.been.subscription.SubscriptionDotPlanExpendInfoEntity;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;
import com.teltero.subscription.clicklisten.SubscriptionPackageExpendInfoFrgClickRestriction;

import java.util.List;

/**
 * 订阅套餐显示用量适配器
 */
public class SubscriptionPackageExpendInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list is held by reference, so replaceData and addData also change the list the
     * caller passed in.
     */
    private List<SubscriptionDotPlanExpendInfoEntity.RowsDTO> dataList;
    /**
     * Null means no footer row; any non-null view adds exactly one extra row at the end.
     */
    private View footerView;

    /* 是否显示加载更多 */
    private boolean showAddMore = false;

    // 构造函数
    public SubscriptionPackageExpendInfoAdapter(Context context, List<SubscriptionDotPlanExpendInfoEntity.RowsDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    // 替换数据源
    public void replaceData(List<SubscriptionDotPlanExpendInfoEntity.RowsDTO> dataList) {
        // The held list is emptied and refilled rather than reassigned, so it stays the same
        // object the caller shares.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    // 追加数据
    public void addData(List<SubscriptionDotPlanExpendInfoEntity.RowsDTO> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // After the assignment, getItemCount already counts the footer, so the last index is the
        // footer's. For example, with 5 data rows the count becomes 6 and position 5 is reported
        // as inserted.
        notifyItemInserted(getItemCount() - 1);
    }

    public void setShowAddMore(boolean showAddMore) {
        this.showAddMore = showAddMore;
        // Rebinds only the last row. With a footer set, that row is the footer, so
        // onBindViewHolder runs again and swaps which footer text is visible.
        notifyItemChanged(getItemCount()-1);
    }

    @Override
    public int getItemCount() {
        // For example, 3 data rows give a count of 3 without a footer and 4 with one.
        return footerView == null ? dataList.size() : dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, and only while a footer is set, gets type 1. Without a footer,
        // every position including the last is a data row.
        if (position == getItemCount() - 1 && footerView != null) {
            return 1; // Footer ViewType
        }
        return 0; // Item ViewType
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Footer holders never enter this branch, so position always indexes into dataList
            // here.
            SubscriptionDotPlanExpendInfoEntity.RowsDTO itemData = dataList.get(position);
            if (itemData != null) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.nameText.setText(itemData.getTitle());
                // Concatenating with an empty string turns the points value into text, and a null
                // value shows as the text "null".
                itemViewHolder.pointText.setText("" + itemData.getPointsStr());
                itemViewHolder.timeText.setText(itemData.getCreateTime());
            }
        }
        if (holder instanceof FooterViewHolder) {
            // true shows the add-more text and hides the tips text; false shows the tips and hides
            // add-more.
            if (showAddMore) {
                ((FooterViewHolder) holder).addMoreText.setVisibility(View.VISIBLE);
                ((FooterViewHolder) holder).tipsText.setVisibility(View.GONE);
            } else {
                ((FooterViewHolder) holder).addMoreText.setVisibility(View.GONE);
                ((FooterViewHolder) holder).tipsText.setVisibility(View.VISIBLE);
            }
            ((FooterViewHolder) holder).addMoreText.setOnClickListener(SubscriptionPackageExpendInfoFrgClickRestriction.getInstance());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The same footer view object is wrapped every time a holder of this type is created.
            return new FooterViewHolder(footerView);
        } else {
            // Inflated with attachToRoot false, so the parent's layout params apply while
            // RecyclerView attaches the view itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.subscription_plan_expend_info_item, parent, false);
            return new ItemViewHolder(itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TELTEROTextView nameText;

        TELTEROTextView pointText;

        TELTEROTextView timeText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in the row layout, or findViewById returns null and binding a
            // row fails.
            nameText = itemView.findViewById(R.id.subscription_plan_expend_info_name_tv);
            pointText = itemView.findViewById(R.id.subscription_plan_expend_info_point_tv);
            timeText = itemView.findViewById(R.id.subscription_plan_expend_info_time_tv);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        TextView addMoreText;

        TextView tipsText;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up inside the footer view given to setFooterView, so that
            // layout must contain these ids.
            addMoreText = itemView.findViewById(R.id.dot_plan_expend_info_footer_addmore_tv);
            tipsText = itemView.findViewById(R.id.dot_plan_expend_info_footer_tips_tv);
        }
    }
}
