/*
 * Shows a list of virtual characters, each with a name, an avatar and a cancel-authorization text.
 * The color of the cancel text shows whether canCancelAuth is 1. Its tag holds the adapter
 * position, and it gets one of two shared click listener instances, chosen by the isGooglePay flag
 * fixed at construction. replaceData refills the held list in place, and getData returns that same
 * list, so a click handler can map the position tag back to an item.
 */
package com.teltero.subscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltero.been.subscription.SubscriptionPackageInfoEntity;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;
import com.teltero.subscription.clicklisten.SubscriptionPackageActClickRestriction;
import com.teltero.subscription.clicklisten.SubscriptionPackageGooglePayActClickRestriction;

import java.util.List;

/**
 * 套餐虚拟人列表适配器
 */
public class SubscriptionPackageVirtualListAdapter extends RecyclerView.Adapter<SubscriptionPackageVirtualListAdapter.VirtualItemViewHolder>{

    /* 上下文 */
    private Context context;
    /* 数据源 */
    private List<SubscriptionPackageInfoEntity.AiPayAgentListDTO> dataList;
    /* 是否谷歌支付 */
    private boolean isGooglePay;

    public SubscriptionPackageVirtualListAdapter(Context context, List<SubscriptionPackageInfoEntity.AiPayAgentListDTO> dataList, boolean isGooglePay) {
        this.context = context;
        this.dataList = dataList;
        this.isGooglePay = isGooglePay;
    }

    @Override
    public void onBindViewHolder(@NonNull VirtualItemViewHolder holder, int position) {
        holder.nameText.setText(dataList.get(position).getVirtualCharacterName());
        // If the avatar fails to load, the default avatar image is shown instead.
        Glide.with(context).load(dataList.get(position).getVirtualCharacterAvatar())
                .error(R.mipmap.base_ic_default_avr)
                .into(holder.headerImage);
        // 是否可以取消授权
        if (dataList.get(position).getCanCancelAuth() != null && dataList.get(position).getCanCancelAuth() == 1) {
            holder.cancelText.setTextColor(context.getResources().getColor(R.color.story_item_tag_item_tv));
        } else {
            holder.cancelText.setTextColor(context.getResources().getColor(R.color.thirty_white));
        }
        // Set on every bind, so a recycled view always carries its current position rather than
        // the one it was created for.
        holder.cancelText.setTag(position);
        // The choice rests only on the constructor flag, so every row in one adapter uses the same
        // listener.
        if (isGooglePay) {
            holder.cancelText.setOnClickListener(SubscriptionPackageGooglePayActClickRestriction.getInstance());
        } else {
            holder.cancelText.setOnClickListener(SubscriptionPackageActClickRestriction.getInstance());
        }
    }

    @NonNull
    @Override
    public VirtualItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.subscription_package_virtual_item, parent, false);
        return new VirtualItemViewHolder(itemView);
    }

    // 替换数据源
    public void replaceData(List<SubscriptionPackageInfoEntity.AiPayAgentListDTO> dataList) {
        // The list is emptied and refilled rather than reassigned, so it stays the object passed
        // to the constructor.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 获取SubscriptionPackageVirtualListAdapter中的List对象
     */
    public List<SubscriptionPackageInfoEntity.AiPayAgentListDTO> getData() {
        // Returns the live list held by the adapter. Changing it directly needs a notify call
        // before the list redraws.
        return dataList;
    }

    /* 虚拟角色列表子项 */
    class VirtualItemViewHolder extends RecyclerView.ViewHolder {

        /* 名称 */
        TELTEROTextView nameText;

        /* 头像 */
        TELTERORoundImageView headerImage;

        /* 取消授权 */
        TELTEROTextView cancelText;

        public VirtualItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化 UI 组件
            headerImage = itemView.findViewById(R.id.subscription_package_virtual_item_header_iv);
            nameText = itemView.findViewById(R.id.subscription_package_virtual_item_name_tv);
            cancelText = itemView.findViewById(R.id.subscription_package_virtual_item_cancel_tv);
        }
    }
}
