/*
 * Lists invited users, each with a name, an avatar and a reward state. An issueStatus of 0 shows
 * the receive area and hides the status text; any other value hides the receive area and shows "+"
 * plus the award points and a localized suffix. Each receive area is tagged with its adapter
 * position and shares the one click listener passed in. The adapter has no data-changing methods,
 * so its rows come only from the list given to the constructor.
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
import com.teltero.been.user.UserInviteDetailEntity;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserInviteActClickRestriction;
import com.teltero.users.R;

import java.util.List;

public class UserInviteListAdapter extends RecyclerView.Adapter<UserInviteListAdapter.InviteViewHolder>{
    private List<UserInviteDetailEntity.InvitedDataVo.InvitedDataDTO> items;
    private Context context;
    private UserInviteActClickRestriction clickListener;

    public UserInviteListAdapter(Context context, List<UserInviteDetailEntity.InvitedDataVo.InvitedDataDTO> items, UserInviteActClickRestriction listener) {
        this.context=context;
        this.items=items;
        this.clickListener=listener;
    }

    @NonNull
    @Override
    public InviteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate= LayoutInflater.from(context).inflate(R.layout.user_invite_item,parent,false);
        InviteViewHolder inviteHolder=new InviteViewHolder(inflate);
        return inviteHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull InviteViewHolder holder, int position) {

        String  userName=items.get(position).getUsername();
        holder.nameText.setText(userName);
        // Both views get their visibility set in each branch because holders are recycled and may
        // carry the other state.
        if(items.get(position).getIssueStatus()==0){
            holder.statusText.setVisibility(View.GONE);
            holder.receiveLayout.setVisibility(View.VISIBLE);
        }else{
            holder.statusText.setVisibility(View.VISIBLE);
            holder.receiveLayout.setVisibility(View.GONE);
            // For awardPoints 50 this shows "+50" followed by the localized suffix string.
            holder.statusText.setText("+"+items.get(position).getAwardPoints()+context.getString(R.string.subscription_dot_point_tv));
        }
        // A null or empty photo URL loads the default avatar, replacing any image left by
        // recycling.
        if(!TextUtils.isEmpty(items.get(position).getPhoto()))
        {
            Glide.with(context).load(items.get(position).getPhoto()).into(holder.avatarImage);
        }else{
            Glide.with(context).load(R.mipmap.base_ic_default_avr).into(holder.avatarImage);
        }
        // The tag is the index at bind time, not an id, so it only matches the right item while
        // the list is unchanged.
        holder.receiveLayout.setTag(position);
        holder.receiveLayout.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class InviteViewHolder extends RecyclerView.ViewHolder {

        TELTEROTextView   nameText;
        TELTEROTextView   statusText;
        TELTERORoundImageView avatarImage;
        RelativeLayout receiveLayout;

        public InviteViewHolder(@NonNull  View itemView) {
            super(itemView);
            nameText=(TELTEROTextView) itemView.findViewById(R.id.user_invite_item_name_tv);
            statusText=(TELTEROTextView) itemView.findViewById(R.id.user_invite_item_receive_status_tv);
            avatarImage=(TELTERORoundImageView) itemView.findViewById(R.id.user_invite_item_img_iv);
            receiveLayout=(RelativeLayout) itemView.findViewById(R.id.user_invite_item_receive_rl);
        }
    }
}
