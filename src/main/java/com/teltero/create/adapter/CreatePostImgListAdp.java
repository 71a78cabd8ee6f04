/*
 * Shows picked media items as post thumbnails, each with a delete button and, for videos, a video
 * marker. All delete buttons share one click-handler singleton and carry their adapter position as
 * the view tag, so the handler can tell which item was tapped. refresh also shows or hides the
 * footer view registered through addFooterView, based on the item count and the type of the first
 * item.
 */
package com.teltero.create.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.create.R;
import com.teltero.create.clicklisten.CreateResetPostClickRestriction;
import com.teltero.src.widget.TELTEROImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CreatePostImgListAdp extends BaseRecycleAdapter<LocalMedia> {

    /**
     * Holds the footer so that refresh can toggle its visibility. It stays null until
     * addFooterView is called, and then refresh only updates the list.
     */
    private View footerView;

    /**
     * 构造函数
     *
     * @param list
     */
    public CreatePostImgListAdp(List<LocalMedia> list) {
        super(list);
    }

    @Override
    public void addFooterView(View footerView) {
        super.addFooterView(footerView);
        this.footerView = footerView;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, LocalMedia data) {
        super.bindData(holder, position, data);
        TELTEROImageView postImg = (TELTEROImageView) holder.getView(R.id.create_reset_post_img);
        // Any MIME type containing "video", such as video/mp4, shows the video marker. Other types
        // hide it, which resets reused rows.
        if (data.getMimeType().contains("video")) {
            holder.getView(R.id.create_reset_post_video_Img).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.create_reset_post_video_Img).setVisibility(View.GONE);
        }
        holder.getView(R.id.create_reset_post_delete_img).setVisibility(View.VISIBLE);
        // The tag is reset on every bind because a holder can move to another position. The shared
        // handler reads it to find the item.
        holder.getView(R.id.create_reset_post_delete_img).setTag(position);
        holder.getView(R.id.create_reset_post_delete_img).setOnClickListener(CreateResetPostClickRestriction.getInstance());
        Glide.with(postImg.getContext()).load(data.getAvailablePath()).into(postImg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.create_reset_post_img_item;
    }

    @Override
    public void refresh(List<LocalMedia> newDataList) {
        super.refresh(newDataList);
        if (footerView == null) {
            return;
        }
        if (newDataList != null) {
            // For example, four items hide the footer and two images show it. A single video hides
            // it, while an empty or null list shows it. A first item with no MIME type counts as
            // not being a video.
            if (newDataList.size() == 4) {
                if (footerView != null) {
                    footerView.setVisibility(View.GONE);
                }
            } else if (newDataList.size() > 0) {
                if (newDataList.get(0).getMimeType() != null) {
                    if (newDataList.get(0).getMimeType().contains("video")) {
                        footerView.setVisibility(View.GONE);
                    } else {
                        footerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    footerView.setVisibility(View.VISIBLE);
                }
            } else {
                footerView.setVisibility(View.VISIBLE);
            }
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
    }
}
