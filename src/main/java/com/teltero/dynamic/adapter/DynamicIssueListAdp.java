/*
 * Lists the photos or videos picked for a new post as thumbnails. Each thumbnail has a delete
 * button tagged with its adapter position, and a video badge appears when the MIME type contains
 * "video". A footer view, remembered from addFooterView, acts as the add slot.
 * updateFooterVisibility swaps in a new list and then hides or shows that footer based on the item
 * count allowed for the given type and on the first item's kind.
 */
package com.teltero.dynamic.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.dynamic.R;
import com.teltero.dynamic.clicklisten.DynamicIssueClickRestriction;
import com.teltero.src.widget.TELTEROImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 发布动态图集合适配器
 */
public class DynamicIssueListAdp extends BaseRecycleAdapter<LocalMedia> {
    /**
     * Footer kept so that updateFooterVisibility can toggle it; the branches there that have no
     * null check need addFooterView to have been called first.
     */
    private View footerView;

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_issue_img_item;
    }

    public DynamicIssueListAdp(List<LocalMedia> list) {
        super(list);
    }

    @Override
    public void addData(List<LocalMedia> data) {
        super.addData(data);
    }

    @Override
    public void addFooterView(View view) {
        super.addFooterView(view);
        this.footerView = view;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, LocalMedia item) {
        super.bindData(holder, position, item);
        TELTEROImageView ImgV = (TELTEROImageView) holder.getView(R.id.dynamic_issue_img);

        if(item.getMimeType().contains("video")){
            holder.getView(R.id.dynamic_issue_video_Img).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.dynamic_issue_video_Img).setVisibility(View.GONE);
        }
        
        holder.getView(R.id.dynamic_issue_delete_img).setVisibility(View.VISIBLE);
        // Delete clicks go to the shared listener, which gets the row to remove from this position
        // tag.
        holder.getView(R.id.dynamic_issue_delete_img).setTag(position);
        holder.getView(R.id.dynamic_issue_delete_img).setOnClickListener(DynamicIssueClickRestriction.getInstance());

        Glide.with(ImgV.getContext())
                .load(item.getAvailablePath())
                .into(ImgV);
    }

    public void updateFooterVisibility(List<LocalMedia> list, Integer type) {
        // The list is refreshed before the footer check, so the rows already show the new list.
        super.refresh(list);

        // Type 0 caps at 4 items: exactly 4 hides the footer. Any other non-empty list hides it
        // only when its first item's MIME type contains "video". An empty or null list, or a null
        // MIME type, shows it. Example: two images keep the footer visible, and one video hides
        // it.
        if(type==0){
            if (list != null) {
                if (list.size() == 4) {
                    if (footerView != null) {
                        footerView.setVisibility(View.GONE);
                    }
                } else if (list.size() > 0) {

                    if(list.get(0).getMimeType()!=null){
                        if(list.get(0).getMimeType().contains("video")){
                            footerView.setVisibility(View.GONE);
                        }else {
                            footerView.setVisibility(View.VISIBLE);
                        }
                    }else {
                        footerView.setVisibility(View.VISIBLE);
                    }

                } else {
                    footerView.setVisibility(View.VISIBLE);
                }
            } else {
                footerView.setVisibility(View.VISIBLE);
            }
        }

        // Type 1 uses the same rules with a cap of 1, so a single item of any kind hides the
        // footer. A type other than 0 or 1 leaves the footer as it was.
        if(type==1){
            if (list != null) {
                if (list.size() == 1) {
                    if (footerView != null) {
                        footerView.setVisibility(View.GONE);
                    }
                } else if (list.size() > 0) {

                    if(list.get(0).getMimeType()!=null){
                        if(list.get(0).getMimeType().contains("video")){
                            footerView.setVisibility(View.GONE);
                        }else {
                            footerView.setVisibility(View.VISIBLE);
                        }
                    }else {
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
}
