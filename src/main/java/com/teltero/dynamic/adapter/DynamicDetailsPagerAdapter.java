/*
 * Shows a post's image URLs as swipeable pages and keeps a row of indicator dots matched to them.
 * Each page loads its URL with Glide and sends clicks to one shared listener, which reads the
 * page's tag. That tag is either a composite string holding the URL list, the page position and
 * the post as JSON, or null when the post's visibility rules deny access. setEntity must be called
 * before pages bind, because the tag logic reads the post's owner flag, visibility and follow
 * state. showDots must run once with the dot container before refresh or selectDot, since both
 * reuse the container it stores.
 */
package com.teltero.dynamic.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.ConvertUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.R;
import com.teltero.dynamic.clicklisten.DynamicDetailsPicFrgClickRestriction;
import com.teltero.src.widget.TELTEROImageView;

import java.util.List;

public class DynamicDetailsPagerAdapter extends BaseRecycleAdapter<String> {

    /**
     * Dot container stored by showDots so that refresh and selectDot can redraw it later.
     */
    private LinearLayout dotLayout;
    private DynamicListEntity.RowsDTO entity;

    public DynamicDetailsPagerAdapter(List<String> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_details_pager_item;
    }

    @Override
    public void refresh(List<String> list) {
        super.refresh(list);
        // Rebuilds the dots so their count matches the new list; dotLayout must already have been
        // set by showDots.
        showDots(dotLayout);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, String item) {
        super.bindData(holder, position, item);
        // bindVisibilityTag at the end of this method replaces this bare URL tag in every branch.
        holder.getView(R.id.dynamic_details_item_img).setTag(item);
        Glide.with(holder.getView(R.id.dynamic_details_item_img).getContext())
                .load(item)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((TELTEROImageView) holder.getView(R.id.dynamic_details_item_img));

        holder.getView(R.id.dynamic_details_item_img).setOnClickListener(DynamicDetailsPicFrgClickRestriction.getInstance());
        bindVisibilityTag((TELTEROImageView) holder.getView(R.id.dynamic_details_item_img), position);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int layoutPosition) {
    }

    @Override
    protected void bindData(BaseViewHolder holder, String item) {
    }

    public void showDots(LinearLayout linearLayout) {
        this.dotLayout = linearLayout;
        // Old dots are cleared first so that repeated calls do not stack extra dots; with null
        // data the container is left empty.
        linearLayout.removeAllViews();
        if (getData() == null) {
            return;
        }
        for (int pos = 0;
             pos < getData().size();
             pos++) {
            AppCompatImageView dotImgV = new AppCompatImageView(linearLayout.getContext());
            // The first dot starts white and all the others start gray.
            dotImgV.setBackgroundResource(pos == 0 ? R.drawable.ballot_shape_details_dot_white : R.drawable.ballot_shape_details_dot_gray);
            // The dot is added before its params are read, because LinearLayout.addView assigns
            // LinearLayout.LayoutParams to it; reading them earlier would give null and the cast
            // and margin writes would fail.
            linearLayout.addView(dotImgV);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dotImgV.getLayoutParams();
            params.leftMargin = ConvertUtils.dp2px(linearLayout.getContext(), 2);
            params.rightMargin = ConvertUtils.dp2px(linearLayout.getContext(), 2);
            dotImgV.setLayoutParams(params);
        }
    }

    /**
     * Turns the dot at index white and every other dot gray; an index outside the dot count leaves
     * all dots gray. Example: with 3 dots, selectDot(1) gives gray, white, gray.
     */
    public void selectDot(int index) {
        for (int pos = 0;
             pos < dotLayout.getChildCount();
             pos++) {
            View child = dotLayout.getChildAt(pos);
            if (child instanceof AppCompatImageView) {
                child.setBackgroundResource(pos == index ? R.drawable.ballot_shape_details_dot_white : R.drawable.ballot_shape_details_dot_gray);
            }
        }
    }

    public void setEntity(DynamicListEntity.RowsDTO entity) {
        this.entity = entity;
    }

    /**
     * The tag is listJson + "####" + position + "####" + postJson, e.g. [..]####2####{..} for page
     * 2. Own posts and visibility 0 always get it; visibility 1 gets it only when the viewer
     * follows the sender; visibility 2 or any other value gets null.
     */
    private void bindVisibilityTag(TELTEROImageView imageView, int remainder) {
        if (entity.getMine()) {
            imageView.setTag(GsonTools.getInstance().toJson(getData()) + "####" + remainder + "####" + GsonTools.getInstance().toJson(entity));

        } else {
            if (entity.getVisibility() == 0) {
                imageView.setTag(GsonTools.getInstance().toJson(getData()) + "####" + remainder + "####" + GsonTools.getInstance().toJson(entity));

            } else if (entity.getVisibility() == 1) {
                if (entity.getHasFollowed()) {
                    imageView.setTag(GsonTools.getInstance().toJson(getData()) + "####" + remainder + "####" + GsonTools.getInstance().toJson(entity));
                } else {
                    imageView.setTag(null);
                }
            } else if (entity.getVisibility() == 2) {
                imageView.setTag(null);
            } else {
                imageView.setTag(null);
            }
        }
    }
}
