/*
 * Shows points rows with the same row layout and view ids as the history list, and can reserve one
 * extra last slot for a footer view. getItemCount and getItemViewType both depend on whether
 * footerView is null: with it null the count equals the row count and every position is type 0.
 * onCreateViewHolder wraps footerView for type 1 and inflates a row otherwise, and only row
 * holders are bound. addData appends and replaceData replaces the contents.
 */
package com.teltero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.been.user.UserIntegralHistoryItemEntity;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

import java.util.List;

public class UserIntegralOutputListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list, kept by reference; both data methods change it in place.
     */
    private List<UserIntegralHistoryItemEntity.RowsDTO> items;
    /**
     * When non-null this view fills one extra slot after the data rows.
     */
    private View footerView;

    public UserIntegralOutputListAdapter(Context context, List<UserIntegralHistoryItemEntity.RowsDTO> items)
    {
        this.context=context;
        this.items=items;
    }


    public void replaceData(List<UserIntegralHistoryItemEntity.RowsDTO> items) {
        // Clear then addAll; passing the same list object as items would leave it empty.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<UserIntegralHistoryItemEntity.RowsDTO> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (footerView == null) {
            return items.size();
        }
        else{
            return items.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is returned only for the last position and only while a footer exists; e.g. 3
        // rows plus footer gives type 1 at position 3.
        if (position == getItemCount() - 1 && footerView != null) {
            return 1;
        } else {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof OutputViewHolder){
            // Only reached for row holders, so position is always below items.size().
            UserIntegralHistoryItemEntity.RowsDTO entity=items.get(position);
            if(entity!=null) {
                OutputViewHolder holder1 = (OutputViewHolder) holder;
                holder1.titleText.setText(entity.getShowTitle());
                holder1.nameText.setText(entity.getShowDetail());
                // The empty-string concatenation converts the amount to text; null shows as
                // "null".
                holder1.pointText.setText(entity.getAmountStr()+"");
                holder1.timeText.setText(entity.getTransactionTimeStr());
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new FooterViewHolder(footerView);
        } else {
            // Reuses the history row layout, so OutputViewHolder looks up the history view ids.
            View inflate= LayoutInflater.from(context).inflate(R.layout.user_integral_history_item,parent,false);
            OutputViewHolder itmeHolder=new OutputViewHolder(inflate);
            return itmeHolder;
        }
    }
    class OutputViewHolder extends RecyclerView.ViewHolder {

        TELTEROTextView titleText;
        TELTEROTextView nameText;
        TELTEROTextView pointText;
        TELTEROTextView timeText;

        public OutputViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText=(TELTEROTextView) itemView.findViewById(R.id.user_integral_history_item_title_tv);
            nameText=(TELTEROTextView) itemView.findViewById(R.id.user_integral_history_item_name_tv);
            pointText=(TELTEROTextView) itemView.findViewById(R.id.user_integral_history_item_point_tv);
            timeText=(TELTEROTextView) itemView.findViewById(R.id.user_integral_history_item_time_tv);
        }
    }
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
