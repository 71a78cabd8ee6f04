/*
 * Shows blocked users in a RecyclerView, each row with a name, an avatar loaded through Glide and
 * a cancel area. The adapter keeps the caller's list by reference, so addData and replaceData
 * change that same list and then redraw every row with notifyDataSetChanged. Each cancel area
 * carries its row's vcId as the view tag and shares the one click listener given to the
 * constructor.
 */
package com.teltero.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.been.user.UserBlockEntity;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserBlockActClickRestriction;
import com.teltero.users.R;

import java.util.List;

public class UserBlockListAdapter extends RecyclerView.Adapter<UserBlockListAdapter.BlockViewHolder> {

    private UserBlockActClickRestriction clickListener;
    private Context context;
    /**
     * Held by reference and never copied, so replaceData and addData also change the list the
     * caller passed in.
     */
    private List<UserBlockEntity.RowsDTO> items;

    public UserBlockListAdapter(Context context, List<UserBlockEntity.RowsDTO> items, UserBlockActClickRestriction listener) {

        this.context=context;
        this.items=items;
        this.clickListener=listener;
    }

    @NonNull
    @Override
    public BlockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row correct layout params.
        View inflate= LayoutInflater.from(context).inflate(R.layout.user_block_item,parent,false);
        BlockViewHolder holder=new BlockViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BlockViewHolder holder, int position) {
        String  userName=items.get(position).getName();
        holder.nameText.setText(userName);
        // A null or empty URL falls back to the default avatar, so a recycled holder never keeps
        // the previous user's picture.
        if(!TextUtils.isEmpty(items.get(position).getAvatarUrl()))
        {
            Glide.with(context).load(items.get(position).getAvatarUrl()).into(holder.avatarImage);
        }else{
            Glide.with(context).load(R.mipmap.base_ic_default_avr).into(holder.avatarImage);
        }
        // Set again on every bind because holders are recycled; otherwise a reused row would still
        // carry another user's vcId.
        holder.cancelLayout.setTag(items.get(position).getVcId());
        holder.cancelLayout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addData(List<UserBlockEntity.RowsDTO> items) {
        // Appends after the existing rows, so repeated calls build up the list page by page.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceData(List<UserBlockEntity.RowsDTO> items) {
        // Clears first, then copies; if the argument is this same list object, clear empties it
        // and nothing gets added back.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class BlockViewHolder extends RecyclerView.ViewHolder {

        TELTEROTextView   nameText;
        TELTERORoundImageView avatarImage;
        RelativeLayout cancelLayout;

        public BlockViewHolder(@NonNull  View itemView) {
            super(itemView);
            nameText=(TELTEROTextView) itemView.findViewById(R.id.user_block_item_name_tv);
            avatarImage=(TELTERORoundImageView) itemView.findViewById(R.id.user_block_item_img_iv);
            cancelLayout=(RelativeLayout) itemView.findViewById(R.id.user_block_item_cancel_rl);
        }
    }
}
