/*
 * Binds each renewal option into a cell with its charge value, its price and a logo. The item's
 * select flag chooses the background drawable. An empty or null price string clears the price view
 * through setNullText instead of setting text.
 */
package com.teltero.subscription.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.subscription.SubscriptionPackageEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

import java.util.List;

/**
 * 订阅套餐-dot续费适配器
 */
public class SubscriptionPackageListAdp extends BaseRecycleAdapter<SubscriptionPackageEntity.RenewListDTO> {

    public SubscriptionPackageListAdp(List<SubscriptionPackageEntity.RenewListDTO> dataList) {
        super(dataList);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, SubscriptionPackageEntity.RenewListDTO item) {
        super.bindData(holder, position, item);
        LinearLayout layout = (LinearLayout) holder.getView(R.id.subscription_package_layout);
        TELTEROTextView name = (TELTEROTextView) holder.getView(R.id.subscription_package_name_tv);
        TELTEROTextView price = (TELTEROTextView) holder.getView(R.id.subscription_package_price_tv);
        TELTEROImageView logoUrl = (TELTEROImageView) holder.getView(R.id.subscription_package_icon_iv);
        name.setText(item.getChargeShowValueStr());
        // TextUtils.isEmpty treats null and "" alike, so both take the setNullText path.
        if (TextUtils.isEmpty(item.getPriceStr())) {
            price.setNullText();
        } else {
            price.setText(item.getPriceStr());
        }

        // toString is called on the logo URL, so it must be non-null here. An empty string skips
        // loading, and a recycled cell then keeps its previous image.
        if (!TextUtils.isEmpty(item.getLogoUrl().toString())) {
            Glide.with(logoUrl.getContext()).load(item.getLogoUrl().toString()).into(logoUrl);
        }
        // Both branches set the same text color, so selection changes only the background
        // drawable.
        if (item.isSelect()) {
            layout.setBackgroundResource(R.drawable.subscription_dialog_shape_item_select_bg);
            name.setTextColor(name.getResources().getColor(R.color.story_item_tag_item_tv));
            price.setTextColor(price.getResources().getColor(R.color.story_item_tag_item_tv));
        } else {
            layout.setBackgroundResource(R.drawable.subscription_dialog_shape_item_un_select_bg);
            name.setTextColor(name.getResources().getColor(R.color.story_item_tag_item_tv));
            price.setTextColor(price.getResources().getColor(R.color.story_item_tag_item_tv));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_package_item_layout;
    }
}
