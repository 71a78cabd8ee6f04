/*
 * Adapter that shows a list of media paths or URLs as square tiles of itemSize pixels. For each
 * item, bindData sizes the tile and checks IsVoiceTools.isVoice: accepted items get a video
 * thumbnail and a visible video marker, others are loaded with Glide. Each image view is then
 * tagged with the whole list as JSON plus "####" and its position. Clicks go to the shared
 * CreateAITrueActClickRestriction.
 */
package com.teltero.create.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.create.R;
import com.teltero.create.clicklisten.CreateAITrueActClickRestriction;
import com.teltero.src.widget.TELTEROImageView;

import java.util.List;

import thumbnail.VideoThumbLoader;

/**
 * 图片列表Adapter
 */
public class CreateTrueImgListAdp extends BaseRecycleAdapter<String> {
    private final int itemSize;

    public CreateTrueImgListAdp(List<String> mData,int itemSize) {
        super(mData);
        this.itemSize=itemSize;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.create_true_moment_img_item;
    }



    @Override
    protected void bindData(BaseViewHolder holder, int position, String item) {
        super.bindData(holder, position, item);
        // The cast requires create_true_moment_layout to sit inside a FrameLayout, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) holder.getView(R.id.create_true_moment_layout).getLayoutParams();
        int itemWidth=itemSize;
        params.width =itemWidth;
        params.height =itemWidth;
        holder.getView(R.id.create_true_moment_layout).setLayoutParams(params);

        TELTEROImageView mIcon=(TELTEROImageView) holder.getView(R.id.create_true_moment_img);
       // The marker's visibility is set in both branches because a recycled holder keeps whatever
       // the previous row set.
       if(IsVoiceTools.getIsVoiceTools().isVoice(item)){
           holder.getView(R.id.dynamic_is_video_Img).setVisibility(View.VISIBLE);
            VideoThumbLoader.loadThumb(mIcon.getContext(), item, mIcon, 1L);
        }else {
           holder.getView(R.id.dynamic_is_video_Img).setVisibility(View.GONE);
            Glide.with(mIcon.getContext()).load(item).into(mIcon);
        }
        // For the third tile the tag is the list's JSON followed by "####2". The shared listener
        // can then get the full list and the index from the view alone.
        mIcon.setTag(GsonTools.getInstance().toJson(getData())+"####"+position);
        mIcon.setOnClickListener(CreateAITrueActClickRestriction.getInstance());
    }
}
