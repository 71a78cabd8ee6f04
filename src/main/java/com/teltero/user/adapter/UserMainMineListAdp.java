/*
 * Binds each UserSiyaEntity.RowsDTO row into the mine-list item layout. For each row it loads the
 * avatar with Glide, falling back to a default image on error, and sets the name. It attaches a
 * long-press to the name through LongItemClickUtils, passing the shared Handler and the
 * UserMainMineFrgClickRestriction singleton. It then sets the badge and private-icon visibility
 * and fills the follower, popularity and daily-growth counters from the row's statistics.
 */
package com.teltero.user.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserMainMineFrgClickRestriction;
import com.teltero.users.R;

import java.util.List;

public class UserMainMineListAdp extends BaseRecycleAdapter<UserSiyaEntity.RowsDTO> {
    /**
     * Handler passed to the long-press helper for every bound row; it stays null until setHandler
     * is called, so the owner should call setHandler before rows are bound.
     */
    Handler handler;

    public UserMainMineListAdp(List<UserSiyaEntity.RowsDTO> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_main_mine_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, UserSiyaEntity.RowsDTO rowsDTO) {
        super.bindData(holder, position, rowsDTO);
        TELTERORoundImageView imageView = (TELTERORoundImageView) holder.getView(R.id.user_main_item_img);
        TELTERORoundImageView attestationImg = (TELTERORoundImageView) holder.getView(R.id.user_main_attestation_img);
        TELTEROTextView textView = (TELTEROTextView) holder.getView(R.id.user_main_item_tv);
        ImageView privateImg = (ImageView) holder.getView(R.id.usre_main_item_private);

        Glide.with(imageView.getContext())
                .load(rowsDTO.getAvatarUrl())
                .error(R.mipmap.base_ic_default_avr)
                .into(imageView);
        textView.setText(rowsDTO.getName());

        // The adapter position is stored as the name view's tag, so code that later receives this
        // view can read which row it belongs to.
        textView.setTag(position);
        LongItemClickUtils.setLongClick(handler, textView, 800,
                UserMainMineFrgClickRestriction.getInstance(), null);

        TELTEROTextView subTv = (TELTEROTextView) holder.getView(R.id.user_main_attention_sub_tv);
        TELTEROTextView attTv = (TELTEROTextView) holder.getView(R.id.user_main_attention_att_tv);
        TELTEROTextView likeTv = (TELTEROTextView) holder.getView(R.id.user_main_attention_like_tv);

        TELTEROTextView unSubTv = (TELTEROTextView) holder.getView(R.id.user_main_attention_un_sub_tv);
        TELTEROTextView unAttTv = (TELTEROTextView) holder.getView(R.id.user_main_attention_un_att_tv);
        TELTEROTextView unLikeTv = (TELTEROTextView) holder.getView(R.id.user_main_attention_un_like_tv);

        // 是否已加入数升计划：1是 0否
        if (rowsDTO.getIsJoinSKolaPlan() != null) {
            // When the flag is null this line is skipped, and the badge keeps whatever visibility
            // the recycled view last had; any non-zero value shows it, not only 1.
            attestationImg.setVisibility(rowsDTO.getIsJoinSKolaPlan() != 0 ? View.VISIBLE : View.GONE);
        }

        // Only a value of exactly 1 shows the private icon; null or any other value hides it, so
        // this view is always reset on rebind.
        if (rowsDTO.getVisibility() != null && rowsDTO.getVisibility() == 1) {
            privateImg.setVisibility(View.VISIBLE);
        } else {
            privateImg.setVisibility(View.GONE);
        }

        // With no statistics object, none of the counter texts are written, so a recycled row
        // keeps the previous row's numbers.
        if (rowsDTO.getStatistics() != null) {
            subTv.setText(subTv.getContext().getString(R.string.base_followers_tv) + ":" + rowsDTO.getStatistics().getFollowCount());
            // Popularity is a string; when it is null or empty the label still shows, with 0, e.g.
            // "<label>:0".
            if (!TextUtils.isEmpty(rowsDTO.getStatistics().getPopularity())) {
                likeTv.setText(likeTv.getContext().getString(R.string.user_main_mine_list_message_count_tv) + ":" + rowsDTO.getStatistics().getPopularity());
            } else {
                likeTv.setText(likeTv.getContext().getString(R.string.user_main_mine_list_message_count_tv) + ":" + 0);
            }


            // ("subsDailyGrowth") 今日新增关注数
            if (rowsDTO.getStatistics().getSubsDailyGrowth() != null) {
                // Only positive growth is printed with a plus sign: 5 becomes "+5", while 0, a
                // negative value or null all go to setNullText, so "+0" or "+-3" never appear.
                if (rowsDTO.getStatistics().getSubsDailyGrowth() > 0) {
                    unSubTv.setText("+" + rowsDTO.getStatistics().getSubsDailyGrowth());
                } else {
                    unSubTv.setNullText();
                }
            } else {
                unSubTv.setNullText();
            }

            // ("followDailyGrowth") 今日新增被关注数
            if (rowsDTO.getStatistics().getFollowDailyGrowth() != null) {
                // Same rule as the subscription counter: only a positive followDailyGrowth is
                // shown, as "+n".
                if (rowsDTO.getStatistics().getFollowDailyGrowth() > 0) {
                    unAttTv.setText("+" + rowsDTO.getStatistics().getFollowDailyGrowth());
                } else {
                    unAttTv.setNullText();
                }
            } else {
                unAttTv.setNullText();
            }

            // ("likeDailyGrowth") 今日点赞增速
            if (rowsDTO.getStatistics().getLikeDailyGrowth() != null) {
                if (rowsDTO.getStatistics().getLikeDailyGrowth() > 0) {
                    unLikeTv.setText("+" + rowsDTO.getStatistics().getLikeDailyGrowth());
                } else {
                    unLikeTv.setNullText();
                }
            } else {
                unLikeTv.setNullText();
            }
        }
    }

    /**
     * This two-argument overload only defers to the base adapter; all the row binding happens in
     * the position-aware overload above.
     */
    @Override
    protected void bindData(BaseViewHolder holder, UserSiyaEntity.RowsDTO rowsDTO) {
        super.bindData(holder, rowsDTO);
    }

    /**
     * Stores the handler that later bindData calls hand to LongItemClickUtils; rows bound before
     * this call get null.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
