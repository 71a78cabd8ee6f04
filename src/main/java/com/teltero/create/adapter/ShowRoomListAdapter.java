/*
 * Shows locally stored images as rounded thumbnails with a select icon, loading each one from the
 * file at its local path. The image and the select overlay carry the row position as their tag and
 * share the click listener given to the constructor, so that listener gets the row from the tag.
 * Selection state lives in each entity's selectStatus, and the adapter only displays it.
 * replaceData copies new entries into the list the adapter was built with.
 */
package com.teltero.create.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.been.create.SPImageShowRoomEntity;
import com.teltero.create.R;
import com.teltero.src.widget.TELTERORoundImageView;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShowRoomListAdapter extends RecyclerView.Adapter<ShowRoomListAdapter.ShowRoomViewHolder> {

    private Context context;
    private List<SPImageShowRoomEntity> items;
    private BaseRestrictionOnClick clickListener;

    public ShowRoomListAdapter(Context context, List<SPImageShowRoomEntity> items, BaseRestrictionOnClick clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ShowRoomViewHolder holder, final int position) {
        // The corner radius is 6dp, converted to pixels for the device's screen density.
        holder.roomImage.setmBorderRadius(AutoSizeUtils.dp2px(context, 6));
        Glide.with(context).load(new File(items.get(position).getLocalPath())).into(holder.roomImage);
        // Only a selectStatus of 1 counts as selected; any other value shows the unselected icon.
        if (items.get(position).getSelectStatus() == 1) {
            holder.selectIcon.setImageResource(R.mipmap.chat_select_selected);
        } else {
            holder.selectIcon.setImageResource(R.mipmap.chat_select_un_selected);
        }
        // Both tags are rewritten on every bind because a holder can be reused for another
        // position.
        holder.roomImage.setTag(position);
        holder.roomImage.setOnClickListener(clickListener);
        holder.selectFullIcon.setTag(position);
        holder.selectFullIcon.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public ShowRoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.show_room_item, parent, false);
        return new ShowRoomViewHolder(view);
    }

    /**
     * Clears the list and then copies the new entries in, so the list from the constructor keeps
     * its identity and getData still returns it.
     */
    public void replaceData(List<SPImageShowRoomEntity> itemList) {
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    public List<SPImageShowRoomEntity> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ShowRoomViewHolder extends RecyclerView.ViewHolder {
        TELTERORoundImageView roomImage;
        ImageView selectIcon;
        ImageView selectFullIcon;

        public ShowRoomViewHolder(@NonNull View itemView) {
            super(itemView);
            roomImage = itemView.findViewById(R.id.show_room_item_img_iv);
            selectIcon = itemView.findViewById(R.id.show_room_item_select_iv);
            selectFullIcon = itemView.findViewById(R.id.show_room_item_select_full_img);
        }
    }
}
