/*
 * Shows a list of intimacy levels, one row per IntimacyDetailsDTO, where each row has a large
 * badge and a small thumbnail badge and only one of the two is visible. onBindViewHolder picks the
 * badge artwork from the row position and the item's activated flag. It then uses the item's
 * selected flag to switch between an expanded view, with level value, description, unlock time and
 * hot chat icon, and a collapsed view that shows only the thumbnail. The list given to the
 * constructor is kept and refilled in place by replaceData, and getData returns that same list.
 * Every row shares one click listener instance and stores its position as a tag.
 */
package com.teltero.human.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.R;
import com.teltero.human.clicklisten.UserHumanIntimacyActClickRestriction;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

public class UserHumanIntimacyListAdapter extends RecyclerView.Adapter<UserHumanIntimacyListAdapter.IntimacyViewHolder> {
    /**
     * Used for inflation, Glide loads and the unlock string resource.
     */
    private Context context;
    /**
     * Kept as given, not copied; replaceData clears and refills this same list, so the caller's
     * list changes too.
     */
    private List<UserHumanDetailsEntity.IntimacyDetailsDTO> data;

    public UserHumanIntimacyListAdapter(Context context, List<UserHumanDetailsEntity.IntimacyDetailsDTO> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // data must be non-null; the count always follows the kept list.
        return data.size();
    }

    @Override
    public IntimacyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.user_human_intimacy_item, parent, false);
        return new IntimacyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IntimacyViewHolder holder, int position) {
        UserHumanDetailsEntity.IntimacyDetailsDTO item = data.get(position);
        if (!TextUtils.isEmpty(item.getLevelName())) {
            // The title reads "L" + levelValue + " " + levelName, for example value 3 and name
            // "Warm" gives "L3 Warm". It is shown only when levelName is non-empty, else cleared.
            holder.titleText.setText("L" + item.getLevelValue() + " " + item.getLevelName());
        } else {
            // Cleared so a recycled row does not keep the title of an earlier item.
            holder.titleText.setText("");
        }

        // Positions 0 to 4 map to badge artwork 1 to 5, active or unactive by getActivate(). The
        // large image and the thumbnail both get the same drawable, so whichever the selection
        // switch shows has the right art. Rows at position 5 or later load no artwork in this
        // method.
        if (position == 0) {
            if (item.getActivate()) {//亲密
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_active_1)
                        .into(holder.itemImg);
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_active_1)
                        .into(holder.thumbImg);
            } else {//不亲密
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_unactive_1)
                        .into(holder.itemImg);
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_unactive_1)
                        .into(holder.thumbImg);
            }
        }

        if(position == 1) {
            if (item.getActivate()) {//亲密
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_active_2)
                        .into(holder.itemImg);
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_active_2)
                        .into(holder.thumbImg);
            } else {//不亲密
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_unactive_2)
                        .into(holder.itemImg);
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_unactive_2)
                        .into(holder.thumbImg);
            }
        }

        if(position == 2) {
            if (item.getActivate()) {//亲密
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_active_3)
                        .into(holder.itemImg);
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_active_3)
                        .into(holder.thumbImg);
            } else {//不亲密
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_unactive_3)
                        .into(holder.itemImg);
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_unactive_3)
                        .into(holder.thumbImg);
            }
        }

        if(position == 3) {
            if (item.getActivate()) {//亲密
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_active_4)
                        .into(holder.itemImg);
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_active_4)
                        .into(holder.thumbImg);
            } else {//不亲密
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_unactive_4)
                        .into(holder.itemImg);
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_unactive_4)
                        .into(holder.thumbImg);
            }
        }

        if(position == 4) {
            if (item.getActivate()) {//亲密
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_active_5)
                        .into(holder.itemImg);
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_active_5)
                        .into(holder.thumbImg);
            } else {//不亲密
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_unactive_5)
                        .into(holder.itemImg);
                Glide.with(context)
                        .load(R.mipmap.intimacy_level_unactive_5)
                        .into(holder.thumbImg);
            }
        }
        //选中
        if (item.isSelected()) {

            //当前默认亲密度的图标
            holder.itemImg.setVisibility(View.VISIBLE);
            //当前默认亲密度的图标，阴影
            holder.shapeImgText.setVisibility(View.VISIBLE);
            //默认最小亲密度的图标
            holder.thumbImg.setVisibility(View.GONE);
            //默认最小亲密度的图标，阴影
            holder.shapeThumbImgText.setVisibility(View.GONE);

            //亲密度相关数据，不定亲密度
            holder.levelLayout.setVisibility(View.VISIBLE);//层级总布局
            holder.levelText.setVisibility(View.VISIBLE);//达到总量数值
            holder.descText.setVisibility(View.VISIBLE);//亲密度描述
            holder.hotLayout.setVisibility(View.VISIBLE);//是否解锁热聊状态时亲密热聊文本

            // levelText is updated only when completeValue is present; intValue() drops any
            // fraction, e.g. 12.7 shows as "12". When it is null, the text from an earlier binding
            // of this view remains, and the same holds for descText below.
            if (item.getCompleteValue() != null) {
                holder.levelText.setText(item.getCompleteValue().intValue() + "");
            }
            if (!TextUtils.isEmpty(item.getLevelDesc())) {
                holder.descText.setText(item.getLevelDesc());
            }
            //如果是亲密要显示时间
            if (item.getActivate()) {
                // The time line is activateTime followed by the unlock string resource. INVISIBLE
                // rather than GONE keeps the line's space in the layout when no time is shown.
                if (!TextUtils.isEmpty(item.getActivateTime())) {
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setText(item.getActivateTime() + context.getString(R.string.user_human_intimacy_unlock));
                } else {
                    holder.timeText.setVisibility(View.INVISIBLE);
                    holder.timeText.setText("");
                }

            } else {//不是亲密
                // 不显示时间
                holder.timeText.setVisibility(View.INVISIBLE);
                holder.timeText.setText("");
            }
            //当前默认亲密度的图标,是否允许热聊
            if (item.getIsAllowHotChat() != null && item.getIsAllowHotChat()) {//可以执行热聊
                holder.hotImg.setVisibility(View.VISIBLE);
                //已解锁
                if (item.getActivate() != null && item.getActivate()) {
                    holder.hotImg.setImageResource(R.mipmap.user_human_intimacy_hot_selected);
                } else {
                    holder.hotImg.setImageResource(R.mipmap.user_human_intimacy_hot_unselected);
                }
            } else {
                holder.hotImg.setVisibility(View.GONE);
            }

        } else {//未选中
            //当前默认亲密度的图标
            holder.itemImg.setVisibility(View.GONE);
            //当前默认亲密度的图标，阴影
            holder.shapeImgText.setVisibility(View.GONE);
            //默认最小亲密度的图标
            holder.thumbImg.setVisibility(View.VISIBLE);
            //默认最小亲密度的图标，阴影
            holder.shapeThumbImgText.setVisibility(View.VISIBLE);

            //亲密度相关数据，不定亲密度
            holder.levelLayout.setVisibility(View.GONE);//层级总布局
            // Collapsed rows only hide these containers and texts; timeText and hotImg keep their
            // last state until the row is bound as selected again.
            holder.levelText.setVisibility(View.GONE);//达到总量数值
            holder.descText.setVisibility(View.GONE);//亲密度描述
            holder.hotLayout.setVisibility(View.GONE);//是否解锁热聊状态时亲密热聊文本
        }

        // The tag holds the adapter position at bind time; the listener is one shared instance for
        // all rows, so the tag is the only per-row value attached with it.
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(UserHumanIntimacyActClickRestriction.getInstance());
    }

    /**
     * Resolves every view of one row once per inflated view, so binding needs no lookups.
     */
    class IntimacyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;

        TELTEROImageView itemImg;
        TELTEROImageView thumbImg;
        TELTEROImageView hotImg;

        TELTEROTextView titleText;
        LinearLayout levelLayout;
        TELTEROTextView levelText;
        TELTEROTextView descText;
        TELTEROTextView timeText;
        LinearLayout hotLayout;
        /**
         * Plain TextViews shown together with the large badge and the thumbnail badge
         * respectively, as their shadows.
         */
        TextView shapeImgText;
        TextView shapeThumbImgText;

        public IntimacyViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.user_human_intimacy_item_layout_rl);

            itemImg = itemView.findViewById(R.id.user_human_intimacy_item_img_iv);
            thumbImg = itemView.findViewById(R.id.user_human_intimacy_item_thumb_img_iv);
            hotImg = itemView.findViewById(R.id.user_human_intimacy_item_hot_iv);

            titleText = itemView.findViewById(R.id.user_human_intimacy_item_title_tv);
            levelLayout = itemView.findViewById(R.id.user_human_intimacy_item_level_ll);
            levelText = itemView.findViewById(R.id.user_human_intimacy_item_level_tv);
            descText = itemView.findViewById(R.id.user_human_intimacy_item_desc_tv);
            timeText = itemView.findViewById(R.id.user_human_intimacy_item_time_tv);
            hotLayout = itemView.findViewById(R.id.user_human_intimacy_item_hot_ll);

            shapeImgText = itemView.findViewById(R.id.user_human_intimacy_item_shape_img_tv);
            shapeThumbImgText = itemView.findViewById(R.id.user_human_intimacy_item_shape_thumb_img_tv);
        }
    }

    /**
     * Clears then refills the kept list and rebinds every row. Passing the list returned by
     * getData empties it, because it is cleared before its contents are copied.
     */
    public void replaceData(List<UserHumanDetailsEntity.IntimacyDetailsDTO> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; edits made through it appear after the next notify.
     */
    public List<UserHumanDetailsEntity.IntimacyDetailsDTO> getData() {
        return data;
    }
}
