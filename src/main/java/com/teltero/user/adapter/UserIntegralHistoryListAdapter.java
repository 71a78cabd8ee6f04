/*
 * Shows points history rows (title, detail, amount and time), optionally followed by one footer
 * view as the last item. getItemCount adds one slot when a footer is set, getItemViewType marks
 * that last slot as type 1, and onCreateViewHolder wraps the footer view itself for type 1 while
 * inflating a history row for type 0. Only history holders are bound, so the footer slot never
 * indexes into items. addData appends a page and replaceData swaps the whole contents.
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

public class UserIntegralHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A single footer instance; while set it always occupies the final position.
     */
    private View footerView;
    private Context context;
    private List<UserIntegralHistoryItemEntity.RowsDTO> items;


    public  UserIntegralHistoryListAdapter(Context context,List<UserIntegralHistoryItemEntity.RowsDTO> items)
    {
        this.context=context;
        this.items=items;
    }


    public void replaceData(List<UserIntegralHistoryItemEntity.RowsDTO> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<UserIntegralHistoryItemEntity.RowsDTO> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The field is set before the call, so getItemCount already includes the footer; with 10
        // rows the count is 11 and the insert is reported at position 10.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        if (footerView == null) {
            return items.size();
        } else {
            // One extra slot for the footer after all data rows.
            return items.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 rows and a footer the count is 6, so position 5 is type 1 and positions 0 to 4
        // are type 0.
        if (position == getItemCount() - 1 && footerView != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof HistoryViewHolder){
            // Safe to index because the footer position creates a FooterViewHolder and fails the
            // instanceof check above.
            UserIntegralHistoryItemEntity.RowsDTO entity=items.get(position);
            if(entity!=null) {
                HistoryViewHolder holder1 = (HistoryViewHolder) holder;
                holder1.titleText.setText(entity.getShowTitle());
                holder1.nameText.setText(entity.getShowDetail());
                // Concatenating with an empty string turns the value into text; a null value would
                // display as "null".
                holder1.pointText.setText(entity.getAmountStr()+"");
                holder1.timeText.setText(entity.getTransactionTimeStr());
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The footer view is used as is and never inflated, so the same View object becomes
            // the holder's item view.
            return new FooterViewHolder(footerView);
        } else {
            View inflate= LayoutInflater.from(context).inflate(R.layout.user_integral_history_item,parent,false);
            HistoryViewHolder itmeHolder=new HistoryViewHolder(inflate);
            return itmeHolder;
        }
    }
    /**
     * Holds the four text views of one history row, looked up once when the holder is created.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {

        TELTEROTextView titleText;
        TELTEROTextView nameText;
        TELTEROTextView pointText;
        TELTEROTextView timeText;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText=(TELTEROTextView) itemView.findViewById(R.id.user_integral_history_item_title_tv);
            nameText=(TELTEROTextView) itemView.findViewById(R.id.user_integral_history_item_name_tv);
            pointText=(TELTEROTextView) itemView.findViewById(R.id.user_integral_history_item_point_tv);
            timeText=(TELTEROTextView) itemView.findViewById(R.id.user_integral_history_item_time_tv);
        }
    }
    /**
     * Wraps the footer view only; nothing is bound into it.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
