/*
 * Recycler adapter for permission entries, each shown as a name and an on or off icon chosen from
 * the item's select flag. The shaded text view receives two colour values per state.
 * setSelectedPosition sets the flag true only at the given index and rebinds the list.
 */
package com.teltero.subscription.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.subscription.SubscriptionDotPackageEquityEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.subscription.R;

import java.util.List;

public class SubscriptionPackageEquityListAdp extends BaseRecycleAdapter<SubscriptionDotPackageEquityEntity> {
    public SubscriptionPackageEquityListAdp(List<SubscriptionDotPackageEquityEntity> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_package_dot_vip_jurisdiction_item_layout;
    }

    @Override
    protected void bindData(@NonNull BaseViewHolder viewHolder, int position, SubscriptionDotPackageEquityEntity item) {
        super.bindData(viewHolder, position, item);
        TELTEROShadeTextView textView = (TELTEROShadeTextView) viewHolder.getView(R.id.subscription_package_dot_vip_jurisdiction_name_tv);
        ImageView image = (TELTEROImageView) viewHolder.getView(R.id.subscription_package_dot_vip_jurisdiction_icon_img);
        // Spaces become line breaks; for example, "Live Chat" displays on two lines as Live and
        // Chat.
        textView.setText(item.getPermissionName().replaceAll(" ", "\n"));
        Glide.with(image.getContext()).load(item.getSelect() ? item.getTurnOnIconUrl() : item.getTurnOffIconUrl()).into(image);
        // Selected and unselected rows both call setDraw(false) and differ only in the two colour
        // values they pass.
        if (item.getSelect()) {
            textView.setDraw(false);
            textView.setTextColor(new int[]{0xFFBA8FFE, 0xFFABD4FD,});
        } else {
            textView.setDraw(false);
            textView.setTextColor(new int[]{0x80FFFFFF, 0xFF999999,});
        }
    }

    /**
     * Each item's flag becomes true only at the given index and false elsewhere, and then every
     * row rebinds.
     */
    public void setSelectedPosition(Integer selectedPosition) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(selectedPosition == i);
        }
        notifyDataSetChanged();
    }
}
