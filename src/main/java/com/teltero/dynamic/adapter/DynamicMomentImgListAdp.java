/*
 * Fills one post's media grid. Each cell is resized to a square of the width the parent computed.
 * When IsVoiceTools classifies the URL as a video, the cell shows a video badge and a thumbnail
 * frame; otherwise Glide loads the URL as an image. The post is fixed at construction and decides,
 * for each cell, whether the gauss overlays show and whether the image carries a tag for clicks.
 * Long presses go to the shared listener through the handler set by setHandler.
 */
package com.teltero.dynamic.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.R;
import com.teltero.dynamic.clicklisten.DynamicMomentFrgClickRestriction;
import com.teltero.src.widget.TELTEROImageView;

import thumbnail.VideoThumbLoader;

import java.util.List;

/**
 * 图集合适配器
 */
public class DynamicMomentImgListAdp extends BaseRecycleAdapter<String> {
    /**
     * Edge length in pixels for every cell, taken from the parent's itemWidth.
     */
    private final int imageSize;
    private final DynamicListEntity.RowsDTO entity;
    private final DynamicMomentFrgClickRestriction clickListener;
    Handler handler;

    public DynamicMomentImgListAdp(List<String> list, int itemWidth, DynamicListEntity.RowsDTO item, DynamicMomentFrgClickRestriction clickListener) {
        super(list);
        this.imageSize = itemWidth;
        entity = item;
        this.clickListener = clickListener;
    }

    public void setHandler(Handler handler){
        this.handler = handler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_moment_img_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, String item) {
        super.bindData(holder, position, item);
        TELTEROImageView ImgV = (TELTEROImageView) holder.getView(R.id.dynamic_moment_img);
        // The cell layout is set to imageSize by imageSize before content loads, so all cells are
        // equal squares; its params must be RelativeLayout.LayoutParams for this cast.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getView(R.id.dynamic_moment_layout).getLayoutParams();
        params.height = imageSize;
        params.width = imageSize;
        holder.getView(R.id.dynamic_moment_layout).setLayoutParams(params);
        bindVisibility((RelativeLayout) holder.getView(R.id.dynamic_moment_img_gauss_layout), (LinearLayout) holder.getView(R.id.dynamic_moment_sub_gauss_layout), ImgV, position);

        if(IsVoiceTools.getIsVoiceTools().isVoice(item)){
            holder.getView(R.id.dynamic_is_video_Img).setVisibility(View.VISIBLE);
            VideoThumbLoader.loadThumb(ImgV.getContext(), item, ImgV, 1L);
        }else {
            holder.getView(R.id.dynamic_is_video_Img).setVisibility(View.GONE);
            Glide.with(ImgV.getContext())
                    .load(item)
                    .into(ImgV);
        }

        /**加入长按事件*/
        LongItemClickUtils.setLongClick(handler,ImgV,800,clickListener,null);
    }

    /**
     * The tag format matches the pager: listJson + "####" + position + "####" + postJson, e.g.
     * [..]####0####{..} for the first cell. Own posts hide the main overlay and get the tag.
     * Visibility 0, or visibility 1 with a followed sender, hides both overlays and gets the tag.
     * Visibility 1 without following shows both overlays and clears the tag. Visibility 2 or any
     * other value shows only the main overlay and clears the tag.
     */
    private void bindVisibility(RelativeLayout gaussLayout, LinearLayout subGaussLayout, TELTEROImageView imgV, int remainder) {
        if (entity.getMine()) {
            gaussLayout.setVisibility(View.GONE);
            imgV.setTag(GsonTools.getInstance().toJson(getData()) + "####" + remainder + "####" + GsonTools.getInstance().toJson(entity));
        } else {
            if (entity.getVisibility() == 0) {
                gaussLayout.setVisibility(View.GONE);
                subGaussLayout.setVisibility(View.GONE);
                imgV.setTag(GsonTools.getInstance().toJson(getData()) + "####" + remainder + "####" + GsonTools.getInstance().toJson(entity));
            } else if (entity.getVisibility() == 1) {
                if (entity.getHasFollowed()) {
                    gaussLayout.setVisibility(View.GONE);
                    subGaussLayout.setVisibility(View.GONE);
                    imgV.setTag(GsonTools.getInstance().toJson(getData()) + "####" + remainder + "####" + GsonTools.getInstance().toJson(entity));
                } else {
                    gaussLayout.setVisibility(View.VISIBLE);
                    subGaussLayout.setVisibility(View.VISIBLE);
                    imgV.setTag(null);
                }
            } else if (entity.getVisibility() == 2) {
                gaussLayout.setVisibility(View.VISIBLE);
                subGaussLayout.setVisibility(View.GONE);
                imgV.setTag(null);
            } else {
                gaussLayout.setVisibility(View.VISIBLE);
                subGaussLayout.setVisibility(View.GONE);
                imgV.setTag(null);
            }
        }
    }
}
