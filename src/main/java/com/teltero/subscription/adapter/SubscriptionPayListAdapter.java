/*
 * Binds payment-method options, each with a name, a price and a logo. The background and price
 * color of each cell follow the item's select flag. The constructor is protected and passes null
 * to the base adapter as the initial list, so instances are created only from this package or from
 * subclasses.
 */
package com.teltero.subscription.adapter;

import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.subscription.SubscriptionSelectPayTypeEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

/**
 * 订阅支付方式选择列表
 */
public class SubscriptionPayListAdapter extends BaseRecycleAdapter<SubscriptionSelectPayTypeEntity.ItemListDTO> {

    @Override
    protected void bindData(BaseViewHolder holder, int position, SubscriptionSelectPayTypeEntity.ItemListDTO itemListDTO) {
        super.bindData(holder, position, itemListDTO);
        TELTEROTextView name = (TELTEROTextView) holder.getView(R.id.subscription_package_pay_item_tv);
        TELTEROTextView price = (TELTEROTextView) holder.getView(R.id.subscription_package_price_item_tv);
        TELTEROImageView logoUrl = (TELTEROImageView) holder.getView(R.id.subscription_package_pay_item_img);
        LinearLayout layout = (LinearLayout) holder.getView(R.id.subscription_package_pay_item_layout);
        name.setText(itemListDTO.getName());
        // setText is used directly, so a null price string is passed straight to the view.
        price.setText(itemListDTO.getPriceStr());
        Glide.with(logoUrl.getContext()).load(itemListDTO.getLogo()).into(logoUrl);
        // A selected item gets the pay background and the tv_theme_color price. Any other item
        // gets the un-select background and the five_white price.
        layout.setBackgroundResource(itemListDTO.getSelect()?R.drawable.subscription_shape_item_pay_bg:R.drawable.subscription_shape_item_un_select_bg);
        price.setTextColor(itemListDTO.getSelect()?price.getContext().getResources().getColor(R.color.tv_theme_color):price.getContext().getResources().getColor(R.color.five_white));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_package_pay_item_layout;
    }

    /**
     * Protected, so only subclasses or classes in this package can create the adapter.
     */
    protected SubscriptionPayListAdapter() {
        super(null);
    }
}
