/*
 * Recycler adapter for point packages whose selection lives in each item's select flag rather than
 * in the adapter. bindData shows the point value, price, an extra-points tag and the logo, and
 * picks the selected or gray background from that flag. The selection methods read or rewrite the
 * flags across the whole list and then rebind every row.
 */
package com.teltero.subscription.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.subscription.SubscriptionDotPackageEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

import java.util.List;

public class SubscriptionPackageDotListAdp extends BaseRecycleAdapter<SubscriptionDotPackageEntity.AdditionalListDTO> {
    public SubscriptionPackageDotListAdp(List<SubscriptionDotPackageEntity.AdditionalListDTO> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_package_dot_item_layout;
    }

    @Override
    protected void bindData(@NonNull BaseViewHolder viewHolder, int position, SubscriptionDotPackageEntity.AdditionalListDTO item) {
        super.bindData(viewHolder, position, item);
        LinearLayout contentLayout = (LinearLayout) viewHolder.getView(R.id.subscription_package_dot_content_layout);
        ImageView iconImg = (TELTEROImageView) viewHolder.getView(R.id.subscription_package_dot_icon_img);
        TELTEROTextView mainTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_package_dot_name_tv);
        TELTEROTextView pointTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_package_dot_legal_tv);
        TELTEROTextView pointAddTv = (TELTEROTextView) viewHolder.getView(R.id.subscription_package_dot_tag_tv);
        // A null point value would read "null" here, but that view is hidden a few lines below in
        // that case.
        mainTv.setTextOrNull(item.getPointValue() + "");
        pointTv.setTextOrNull(item.getPriceStr());
        pointAddTv.setTextRotate(15);
        // A null extra value would read "+null"; the next line hides the tag in that case.
        pointAddTv.setTextOrNull("+"+item.getAdditionalPointValue());
        pointAddTv.setVisibility(item.getAdditionalPointValue() == null ? View.GONE:View.VISIBLE);
        pointTv.setVisibility(TextUtils.isEmpty(item.getPriceStr()) ? View.GONE:View.VISIBLE);
        mainTv.setVisibility(item.getPointValue() == null ? View.GONE:View.VISIBLE);
        Glide.with(iconImg.getContext()).load(item.getLogoUrl()).into(iconImg);
        // The background follows the item's select flag, so setSelectedPosition and clearSelection
        // change it on the next bind.
        contentLayout.setBackgroundResource(item.getSelect() ? R.drawable.subscription_shape_package_round_select: R.drawable.subscription_shape_package_round_gray);
    }


    /**
     * Scans from the start and returns the first item flagged as selected, or null if none is.
     */
    public SubscriptionDotPackageEntity.AdditionalListDTO getSelectedItem() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSelect()) {
                return getData().get(i);
            }
        }
        return null;
    }

    /**
     * Same scan as getSelectedItem, but returns the index, or null when nothing is selected.
     */
    public Integer getSelectedPosition() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSelect()) {
                return i;
            }
        }
        return null;
    }

    /**
     * Example: with four items, passing 2 marks item 2 selected and items 0, 1 and 3 unselected,
     * so at most one flag stays true. Passing an index outside the list clears them all.
     */
    public void setSelectedPosition(Integer selectedPosition) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(selectedPosition == i);
        }
        // notifyDataSetChanged rebinds all rows so every background reflects its new flag.
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }
}
