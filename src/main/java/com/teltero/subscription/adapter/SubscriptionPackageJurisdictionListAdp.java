/*
 * Binds each privilege entry into a cell with a background, a name and an icon, through the base
 * adapter's bindData and getLayoutId hooks. An entry with no turned-on icon URL gets the gray
 * rounded background; any other entry gets a transparent one. The icon URL and the two colors of
 * the name follow the entry's enabled flag. When that flag is null, the icon and colors are not
 * set, so a recycled cell keeps the values from its last bind.
 */
package com.teltero.subscription.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.subscription.SubscriptionDotPackageEquityEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.subscription.R;

import java.util.List;

/**
 * 订阅套餐-特权适配器
 */
public class SubscriptionPackageJurisdictionListAdp extends BaseRecycleAdapter<SubscriptionDotPackageEquityEntity> {

    public SubscriptionPackageJurisdictionListAdp(List<SubscriptionDotPackageEquityEntity> dataList) {
        super(dataList);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, SubscriptionDotPackageEquityEntity item) {
        super.bindData(holder, position, item);
        LinearLayout layout = (LinearLayout) holder.getView(R.id.subscription_package_dot_vip_jurisdiction_layout);
        TELTEROShadeTextView name = (TELTEROShadeTextView) holder.getView(R.id.subscription_package_dot_vip_jurisdiction_name_tv);
        TELTEROImageView icon = (TELTEROImageView) holder.getView(R.id.subscription_package_dot_vip_jurisdiction_icon_img);
        layout.setBackgroundResource(TextUtils.isEmpty(item.getTurnOnIconUrl())?R.drawable.subscription_shape_package_round_gray:R.color.transparent_color);
        // Every space becomes a line break, so a two-word name such as "A B" shows on two lines.
        name.setTextOrNull(item.getPermissionName().replaceAll(" ","\n"));
        // getEnabled returns a boxed value, and checking it for null first keeps the later uses
        // from unboxing null.
        if (item.getEnabled() != null) {
            Glide.with(icon.getContext()).load(item.getEnabled()?item.getTurnOnIconUrl():item.getTurnOffIconUrl()).into(icon);
            if (item.getEnabled()) {
                name.setDraw(false);
                // Two color values go to the shade text view. The enabled and disabled cases
                // differ only in these values, and both turn drawing off first.
                name.setTextColor(new int[]{-4550658, -5516035});
            } else {
                name.setDraw(false);
                name.setTextColor(new int[]{-2130706433, -6710887});
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_package_dot_vip_jurisdiction_item_layout;
    }
}
