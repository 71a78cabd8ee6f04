package com.teltero.human.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.R;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

/**
 * Lists intimacy levels. The level whose id equals selectedId is highlighted, and only active
 * levels react to taps.
 */
public class IntimacyLockDialogListAdapter extends RecyclerView.Adapter<IntimacyLockDialogListAdapter.ItemHolder> {

    private List<UserHumanDetailsEntity.IntimacyDetailsDTO> items;
    private Context context;
    private BaseRecycleAdapter.OnItemClickListener itemClickListener;
    /**
     * Items with an empty id never match in onBindViewHolder, so this default highlights nothing.
     */
    private String selectedId = "";

    /**
     * Instantiates a new intimacy lock dialog list adapter.
     *
     * @param context the context
     * @param items   the items
     */
    public IntimacyLockDialogListAdapter(Context context, List<UserHumanDetailsEntity.IntimacyDetailsDTO> items) {
        this.context = context;
        this.items = items;
    }

    public String getSelectedId() {
        return selectedId;
    }

    /**
     * Nothing is refreshed here. The list must be notified before the new highlight shows.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Gets item count.
     *
     * @return the item count
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final UserHumanDetailsEntity.IntimacyDetailsDTO detail = items.get(position);


        if (!TextUtils.isEmpty(detail.getLevelName())) {
            holder.nameView.setText(detail.getLevelName());
        }
        // "" + selectedId turns a null selection into the text "null", so a null selection matches
        // only an id equal to "null".
        if (!TextUtils.isEmpty(detail.getIntimacyId()) && detail.getIntimacyId().equals("" + selectedId)) {
            holder.nameView.setBackgroundResource(com.teltero.src.R.drawable.create_gender_round_shape_bg);
            holder.nameView.setTextColor(context.getColor(R.color.white_color));
        } else {
            holder.nameView.setBackgroundColor(context.getColor(com.teltero.src.R.color.transparent_color));
            // Inactive levels that are not selected get dimmed text.
            if (detail.getActivate()) {
                holder.nameView.setTextColor(context.getColor(R.color.white_color));
            } else {
                holder.nameView.setTextColor(context.getColor(R.color.thirty_white));
            }
        }
        // setItemClickListener must be called before an active item is tapped, since the listener
        // is used without a null check.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail.getActivate()) {
                    // Reports the position captured at bind time, not the holder's current
                    // position.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * On create view holder item holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the item holder
     */
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the parent size the item, while
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.intimacy_lock_dialog_list_item, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Sets item click listener.
     *
     * @param itemClickListener the item click listener
     */
    public void setItemClickListener(BaseRecycleAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * The Name view.
         */
        TELTEROTextView nameView;

        /**
         * Instantiates a new item holder.
         *
         * @param itemView the item view
         */
        public ItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.dialog_intimacy_lock_item_name_tv);

        }
    }


}
