/*
 * Binds type entries, each with a name and an optional description, in a dialog list, and reports
 * taps to a BaseRecycleAdapter.OnItemClickListener with the tapped position. The highlight depends
 * on selectedPosition, which is compared with each entry's value string rather than with its list
 * position. So callers store the chosen entry's value number there and redraw the list themselves.
 */
package com.teltero.create.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.been.create.CreateSelectTypeEntity;
import com.teltero.create.R;

import java.util.List;

public class CreateTypeDialogListAdapter extends RecyclerView.Adapter<CreateTypeDialogListAdapter.DialogItemViewHolder> {

    private Context context;
    private List<CreateSelectTypeEntity> items;
    private BaseRecycleAdapter.OnItemClickListener itemClickListener;
    /**
     * Starts at -1, which matches no entry unless an entry's value is "-1".
     */
    private int selectedPosition = -1;

    /**
     * Does not notify the adapter, so rows keep their old highlight until the caller refreshes
     * them.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public CreateTypeDialogListAdapter(Context context, List<CreateSelectTypeEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull DialogItemViewHolder holder, final int position) {
        CreateSelectTypeEntity title = items.get(position);
        holder.titleText.setText(title.getName());
        // A null or empty description clears the text, so a reused row does not show the previous
        // entry's description.
        if (!TextUtils.isEmpty(title.getDesc())) {
            holder.descText.setText(title.getDesc());
        } else {
            holder.descText.setText("");
        }
        // Example: selectedPosition 2 highlights the entry whose value is "2", wherever it sits in
        // the list. getValue must not return null.
        if (title.getValue().equals("" + selectedPosition)) {
            holder.itemLayout.setBackgroundResource(com.teltero.src.R.drawable.create_gender_round_shape_bg);
        } else {
            holder.itemLayout.setBackgroundColor(context.getColor(com.teltero.src.R.color.transparent_color));
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. setItemClickListener must be called
                // before the first tap, because the listener is used without a null check.
                itemClickListener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public DialogItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.create_type_dialog_list_item, parent, false);
        return new DialogItemViewHolder(view);
    }

    public void setItemClickListener(BaseRecycleAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DialogItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView titleText;
        TextView descText;

        public DialogItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.dialog_create_type_item_ll);
            titleText = itemView.findViewById(R.id.dialog_create_type_item_tv);
            descText = itemView.findViewById(R.id.dialog_create_type_itemdesc_tv);
        }
    }
}
