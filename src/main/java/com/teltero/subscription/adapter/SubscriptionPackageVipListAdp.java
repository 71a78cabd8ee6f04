/*
 * Binds membership level options and tracks one selection through each item's select flag.
 * clearSelection, setSelectedIndex, getSelectedIndex and getSelectedItem all scan getData from
 * index 0. The two setters call notifyDataSetChanged so every cell rebinds with its new
 * background. Each bind also turns the item into a dot entity through convertToDot, stores it as
 * JSON in the tag of the monthly-use view and attaches the listener from the constructor. That way
 * a click can read the item back from the view's tag.
 */
package com.teltero.subscription.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.subscription.SubscriptionDotEntity;
import com.teltero.been.subscription.SubscriptionDotPackageEntity;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

import java.util.List;

/**
 * 订阅套餐-dot等级价格适配器
 */
public class SubscriptionPackageVipListAdp extends BaseRecycleAdapter<SubscriptionDotPackageEntity.MemberListDTO> {

    /**
     * One listener instance is shared by the monthly-use view of every row.
     */
    private BaseRestrictionOnClick clickListener;

    public SubscriptionPackageVipListAdp(List<SubscriptionDotPackageEntity.MemberListDTO> dataList,BaseRestrictionOnClick clickListener) {
        super(dataList);
        this.clickListener = clickListener;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, SubscriptionDotPackageEntity.MemberListDTO item) {
        super.bindData(holder, position, item);
        TELTEROTextView monthlyUse = (TELTEROTextView) holder.getView(R.id.subscription_package_dot_vip_tag_tv);
        TELTEROTextView name = (TELTEROTextView) holder.getView(R.id.subscription_package_dot_vip_name_tv);
        TELTEROTextView price = (TELTEROTextView) holder.getView(R.id.subscription_package_dot_vip_id_tv);
        TELTEROImageView icon = (TELTEROImageView) holder.getView(R.id.subscription_package_dot_vip_icon_img);
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.subscription_package_dot_vip_layout);

        name.setTextOrNull(item.getLevelName());
        price.setTextOrNull(item.getPriceStr());
        // Selected items get the select drawable and all others the gray one. The flag is unboxed
        // by the conditional.
        layout.setBackgroundResource(item.getSelect()?R.drawable.subscription_shape_package_round_select:R.drawable.subscription_shape_package_round_gray);
        Glide.with(icon.getContext()).load(item.getLogoUrl()).into(icon);
        // The tag is shown only when monthlyUse equals 1. A null value hides the tag.
        if (item.getMonthlyUse() != null) {
            monthlyUse.setVisibility(item.getMonthlyUse() == 1 ? View.VISIBLE : View.GONE);
        } else {
            monthlyUse.setVisibility(View.GONE);
        }
        // The tag is rebuilt on every bind, so a recycled view always carries the JSON of the item
        // now bound to it.
        monthlyUse.setTag(GsonTools.getInstance().toJson(convertToDot(item)));
        monthlyUse.setOnClickListener(clickListener);
    }

    public void clearSelection(){
        // Resets every flag to false and then redraws all rows.
        for (int i = 0;i<getData().size();i++){
            getData().get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected index, or null when none is selected. For example, flags [false,
     * true, true] return 1.
     */
    public Integer getSelectedIndex() {
        for (int i = 0;i<getData().size();i++){
            if (getData().get(i).getSelect()) {
                return i;
            }
        }
        return null;
    }

    public void setSelectedIndex(Integer selectedIndex) {
        for(int i = 0;i<getData().size();i++){
           // Comparing the Integer with an int unboxes selectedIndex, so null must not be passed.
           // An index of 2 leaves only item 2 selected, and an index outside the list clears every
           // item.
           getData().get(i).setSelect(selectedIndex == i);
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the same first-match scan as getSelectedIndex, so both agree on which item is selected.
     * Returns null when none is.
     */
    public SubscriptionDotPackageEntity.MemberListDTO getSelectedItem(){
        for (int i = 0;i<getData().size();i++){
            if (getData().get(i).getSelect()) {
                return getData().get(i);
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_package_dot_vip_item_layout;
    }

    public SubscriptionDotEntity convertToDot(SubscriptionDotPackageEntity.MemberListDTO vip){
        // Only the fields set below are copied, and payType is fixed at 0; every other field keeps
        // the new entity's default.
        SubscriptionDotEntity info = new SubscriptionDotEntity();
        info.setPayType(0);
        info.setGoogleProductId(vip.getGoogleProductId());
        info.setMonthlyUse(vip.getMonthlyUse());
        info.setCanSub(vip.getCanSub());
        info.setCanSub0Toast(vip.getCanSub0Toast());
        info.setPriceStr(vip.getPriceStr());
        info.setSubLevel(vip.getSubLevel());
        info.setProductIdInternal(vip.getProductIdInternal());
        info.setVipName(vip.getVipName());
        return info;
    }
}
