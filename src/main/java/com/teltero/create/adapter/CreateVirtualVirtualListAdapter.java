/*
 * Shows character rows as an avatar and a name, and falls back to a default image when the avatar
 * cannot be loaded. The adapter works directly on the list passed to its constructor: addData
 * appends to it, replaceData empties and refills it, and getData returns it. Row taps go to a
 * shared click-handler singleton, which reads the row position from the layout's tag.
 */
package com.teltero.create.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.create.R;
import com.teltero.create.clicklisten.CreateVirtualVirtualListActClickRestriction;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

public class CreateVirtualVirtualListAdapter extends RecyclerView.Adapter<CreateVirtualVirtualListAdapter.CreateVirtualViewHolder> {

    private Context context;
    private List<UserSiyaEntity.RowsDTO> items;

    public CreateVirtualVirtualListAdapter(Context context, List<UserSiyaEntity.RowsDTO> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull CreateVirtualViewHolder holder, final int position) {
        // The default avatar appears when loading the URL fails.
        Glide.with(context).load(items.get(position).getAvatarUrl()).error(R.mipmap.base_ic_default_avr).into(holder.avatarImage);
        holder.nameText.setText(items.get(position).getName());
        // The tag is rewritten on every bind because holders move between positions. The single
        // shared handler relies on it to know which row was tapped.
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(CreateVirtualVirtualListActClickRestriction.getInstance());
    }

    @NonNull
    @Override
    public CreateVirtualViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.create_virtual_virtual_list_item_layout, parent, false);
        return new CreateVirtualViewHolder(view);
    }

    /**
     * Sends one insert notification per added item. For example, with 3 rows, adding 2 notifies
     * inserts at positions 3 and then 4. An empty list changes nothing.
     */
    public void addData(List<UserSiyaEntity.RowsDTO> itemList) {
        for (int i = 0; i < itemList.size(); i++) {
            items.add(itemList.get(i));
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Changes the list given to the constructor in place, so any other code holding that list sees
     * the new contents.
     */
    public void replaceData(List<UserSiyaEntity.RowsDTO> itemList) {
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it need a matching notify call to
     * show on screen.
     */
    public List<UserSiyaEntity.RowsDTO> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class CreateVirtualViewHolder extends RecyclerView.ViewHolder {
        TELTERORoundImageView avatarImage;
        TELTEROTextView nameText;
        LinearLayout itemLayout;

        public CreateVirtualViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.create_virtual_list_item_img);
            nameText = itemView.findViewById(R.id.create_virtual_list_item_tv);
            itemLayout = itemView.findViewById(R.id.create_virtual_list_item_layout);
        }
    }
}
