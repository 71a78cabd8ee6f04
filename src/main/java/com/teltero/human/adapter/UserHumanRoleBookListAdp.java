/*
 * Shows role book entries as rows with a title, a description that is only visible when the entry
 * is expanded, an edit icon controlled by the edit mode, and a private icon. Rows tag their
 * position for one shared click listener. replaceData and setEditMode both redraw the whole list.
 */
package com.teltero.human.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltero.been.human.UserHumanRoleItem;
import com.teltero.human.R;
import com.teltero.human.clicklisten.UserHumanRoleBookFrgClickRestriction;

import java.util.List;

public class UserHumanRoleBookListAdp extends RecyclerView.Adapter<UserHumanRoleBookListAdp.RoleBookViewHolder> {
    private Context context;
    /**
     * The list passed to the constructor is kept and changed in place, and getData returns this
     * same list.
     */
    private List<UserHumanRoleItem> data;

    /**
     * Applies to every row, and setEditMode rebinds all rows so the icons update.
     */
    private boolean editMode;

    public UserHumanRoleBookListAdp(Context context, List<UserHumanRoleItem> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RoleBookViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_human_role_book_item, viewGroup, false);
        return new RoleBookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoleBookViewHolder viewHolder, int i) {
        viewHolder.titleView.setText(data.get(i).getItemName());
        viewHolder.descView.setText(data.get(i).getDesc());
        if (data.get(i).isExpendStatus()) {
            viewHolder.descView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.descView.setVisibility(View.GONE);
        }
        if (editMode) {
            viewHolder.editIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editIcon.setVisibility(View.GONE);
        }

        // Any nonzero nsfwStatus shows the private icon; only 0 hides it.
        if (data.get(i).getNsfwStatus() == 0) {
            viewHolder.privateIcon.setVisibility(View.GONE);
        } else {
            viewHolder.privateIcon.setVisibility(View.VISIBLE);
        }

        // The layout and edit icon are tagged with the bind-time position for the shared listener,
        // while the private icon gets no tag.
        viewHolder.layoutItem.setTag(i);
        viewHolder.layoutItem.setOnClickListener(UserHumanRoleBookFrgClickRestriction.getInstance());

        viewHolder.editIcon.setTag(i);
        viewHolder.editIcon.setOnClickListener(UserHumanRoleBookFrgClickRestriction.getInstance());

        viewHolder.privateIcon.setOnClickListener(UserHumanRoleBookFrgClickRestriction.getInstance());

    }

    /**
     * Clears first and then copies, so passing the list returned by getData would leave it empty.
     */
    public void replaceData(List<UserHumanRoleItem> dataList) {
        data.clear();
        data.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public List<UserHumanRoleItem> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class RoleBookViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layoutItem;

        TextView titleView;

        TextView descView;

        ImageView editIcon;

        ImageView privateIcon;

        public RoleBookViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.user_human_role_item_layout);
            titleView =  itemView.findViewById(R.id.user_human_role_item_title_tv);
            descView =  itemView.findViewById(R.id.user_human_role_item_desc_tv);
            editIcon =  itemView.findViewById(R.id.user_human_role_item_edit_iv);
            privateIcon =  itemView.findViewById(R.id.user_human_role_item_private_iv);
        }
    }
}
