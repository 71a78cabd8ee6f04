/*
 * Binds collection cards: a frame chosen by level, a foreground image loaded with Glide, and a
 * chapter badge. The foreground's margins are worked out once per image view from the measured
 * frame size, inside a task posted to run after layout, and the view tag records that this is done
 * so later binds of a recycled holder skip it. setHandler only stores a Handler.
 */
package com.teltero.user.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.user.UserNFTListEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.users.R;

import java.util.List;

public class UserMainCollectListAdp extends BaseRecycleAdapter<UserNFTListEntity.RowsDTO> {
    Handler handler;

    public UserMainCollectListAdp(List<UserNFTListEntity.RowsDTO> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_main_collect_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, UserNFTListEntity.RowsDTO dataBean) {
        super.bindData(holder, dataBean);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, UserNFTListEntity.RowsDTO dataBean) {
        super.bindData(holder, position, dataBean);
        TELTEROImageView backgroundImg = (TELTEROImageView) holder.getView(R.id.user_main_collect_item_card_img);
        TELTEROImageView foregroundImg = (TELTEROImageView) holder.getView(R.id.user_main_collect_item_img);
        View chapter_linear = holder.getView(R.id.user_main_collect_chapter_layout);

        // The badge shows only when content equals "Chapter" exactly, compared case-sensitively.
        chapter_linear.setVisibility(dataBean.getContent().equals("Chapter") ? View.VISIBLE : View.GONE);

        // A numeric level and a letter level map to the same frame, e.g. "3" and "SR" both get
        // dynamic_ic_ver_three; any other value leaves the background unchanged, possibly from a
        // recycled row.
        switch (dataBean.getLevel()) {
            case "1":
            case "N":
                backgroundImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_one);
                break;
            case "2":
            case "R":
                backgroundImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_two);
                break;
            case "3":
            case "SR":
                backgroundImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_three);
                break;
            case "4":
            case "SSR":
                backgroundImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_four);
                break;
            case "5":
            case "UR":
                backgroundImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_five);
                break;
        }

        // A null tag means margins have not been applied to this image view yet; the posted task
        // sets it to true once it succeeds.
        if (foregroundImg.getTag() == null) {
            setOverlayMargins(backgroundImg, foregroundImg);
        }
        Glide.with(foregroundImg.getContext()).load(dataBean.getImage()).into(foregroundImg);
    }

    private void setOverlayMargins(TELTEROImageView backgroundImg, TELTEROImageView foregroundImg) {
        // Once the card is measured, scale the image margins to the card's size
        backgroundImg.post(new Runnable() {
            @Override
            public void run() {
                // Scales against a 312 by 585 reference card; a 624 by 1170 card gives 2.0 on both
                // axes.
                float scaleWidth=backgroundImg.getMeasuredWidth()/312.0F;
                // A zero size means the card is not measured yet; returning without setting the
                // tag lets the next bind try again.
                if(scaleWidth<=0)return;
                float scaleHeight=backgroundImg.getMeasuredHeight()/585.0F;
                if(scaleHeight<=0)return;


                RelativeLayout.LayoutParams fp = (RelativeLayout.LayoutParams) foregroundImg.getLayoutParams();
                // The casts truncate: with scale 2.0 the left margin is 24.3 times 2, which is
                // 48.6, giving 48, and the top is 114.6, giving 114.
                int left = (int) (float) (scaleWidth*24.3);
                int top = (int) (float) (scaleHeight*57.3);
                // Left and right margins are equal, as are top and bottom, keeping the image
                // centred in the frame.
                fp.setMargins(left, top, left, top);

                foregroundImg.setLayoutParams(fp);
                foregroundImg.setVisibility(View.VISIBLE);
                // Marks this view as done so later binds skip the measurement.
                foregroundImg.setTag(true);
            }
        });

    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
