/*
 * Binds a list of story-change entries to RecyclerView rows, each showing an avatar, a name, a
 * selected background and two optional labels. The adapter keeps no copy of the data: it edits the
 * list passed to its constructor, and getData hands out that same list. The listType fixed at
 * construction picks which singleton click listener every row gets. Each clickable row carries its
 * position as a view tag, so that shared listener can tell rows apart.
 */
package com.teltero.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.been.chat.StoryChangeRecommendListEntity;
import com.teltero.chat.R;
import com.teltero.chat.clicklisten.StoryChangeFollowListFrgClickRestriction;
import com.teltero.chat.clicklisten.StoryChangeMineListFrgClickRestriction;
import com.teltero.chat.clicklisten.StoryChangeRecommendListFrgClickRestriction;
import com.teltero.src.widget.TELTERORoundImageView;

import java.util.List;

public class StoryChangeRecommendListAdapter extends RecyclerView.Adapter<StoryChangeRecommendListAdapter.StoryChangeRecommendViewHolder> {
    /**
     * Set once in the constructor. The values 0, 1 and 2 choose the recommend, follow and mine
     * click listener in onBindViewHolder, and any other value leaves rows without a click
     * listener.
     */
    private int listType;
    private List<StoryChangeRecommendListEntity> entities;
    private Context context;
    public StoryChangeRecommendListAdapter(Context context, List<StoryChangeRecommendListEntity> entities,int listType){
        this.context = context;
        this.entities = entities;
        this.listType = listType;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceData(List<StoryChangeRecommendListEntity> data) {
        // Clears and refills the constructor's list in place, so data must not be that same list
        // (for example the one from getData), or clear would empty it before addAll copies
        // anything.
        entities.clear();
        entities.addAll(data);
        notifyDataSetChanged();
    }
    public void addData(List<StoryChangeRecommendListEntity> data) {
        for (int i = 0; i < data.size(); i++) {
            entities.add(data.get(i));
            // Notifies once per appended item. After the add, getItemCount() - 1 is the new item's
            // index, so with 4 rows the first appended item is reported at 4.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    class StoryChangeRecommendViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TELTERORoundImageView headerImage;
        TextView nameText,statusText,originalText;
        public StoryChangeRecommendViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.story_change_recommend_item_layout);
            headerImage = itemView.findViewById(R.id.story_change_recommend_item_header_iv);
            nameText = itemView.findViewById(R.id.story_change_recommend_item_name_tv);
            statusText = itemView.findViewById(R.id.story_change_recommend_item_status_tv);
            originalText = itemView.findViewById(R.id.story_change_recommend_item_original_tv);
        }
    }

    @NonNull
    @Override
    public StoryChangeRecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.story_change_recommend_item, parent, false);
        return new StoryChangeRecommendViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull StoryChangeRecommendViewHolder holder, int position) {
        holder.nameText.setText(entities.get(position).getName());
        // Both branches set the background because holders are recycled; without the else, a
        // reused row would keep the highlight of an earlier selected entry.
        if (entities.get(position).isSelect()) {
            holder.itemLayout.setBackgroundResource(R.color.ten_white);
        }else {
            holder.itemLayout.setBackgroundResource(R.color.transparent_color);
        }
        if (entities.get(position).isOriginal()) {
            holder.originalText.setVisibility(View.VISIBLE);
        }else {
            holder.originalText.setVisibility(View.GONE);
        }
        // When the avatar fails to load, Glide shows the default role image instead.
        Glide.with(context)
                .load(entities.get(position).getAvatarUrl())
                .error(R.mipmap.guide_home_role_type_default)
                .into(holder.headerImage);
        if (entities.get(position).isUsed()) {
            holder.statusText.setVisibility(View.VISIBLE);
        }else {
            holder.statusText.setVisibility(View.GONE);
        }
        // 0: recommend list, 1: follow list, 2: mine list
        if (listType==0) {
            // The position tag is what the shared listener reads to know which row was clicked,
            // and it is set again on every bind because a recycled holder can be reused at another
            // position.
            holder.itemLayout.setTag(position);
            holder.itemLayout.setOnClickListener(StoryChangeRecommendListFrgClickRestriction.getInstance());
        }else if (listType==1) {
            holder.itemLayout.setTag(position);
            holder.itemLayout.setOnClickListener(StoryChangeFollowListFrgClickRestriction.getInstance());
        }else if (listType==2) {
            holder.itemLayout.setTag(position);
            holder.itemLayout.setOnClickListener(StoryChangeMineListFrgClickRestriction.getInstance());
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public List<StoryChangeRecommendListEntity> getData() {
        return entities;
    }
}
