/*
 * Renders app logo cards for the logoff warning screen on top of BaseRecycleAdapter. getLayoutId
 * names the row layout, and the two bindData overloads fill a row: one by position, one by data
 * item. getData returns null for every position.
 */
package com.teltero.user.adapter;

import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.user.UserLogoffWarningEntity;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.users.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class UserLogoffAPPListAdp extends BaseRecycleAdapter<UserLogoffWarningEntity.DataDTO> {

    /**
     * Protected, so only subclasses or classes in this package can create it; a null list is
     * passed to the base.
     */
    protected UserLogoffAPPListAdp() {
        super(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_logoff_brand_list_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.user_logoff_brand_list_layout);
        // Every position gets the selected background; position is not used to pick a row.
        layout.setBackgroundResource(R.mipmap.base_ic_brand_item_select);
    }

    @Override
    protected void bindData(BaseViewHolder holder, UserLogoffWarningEntity.DataDTO dataDTO) {
        TELTERORoundImageView imageView = (TELTERORoundImageView) holder.getView(R.id.user_logoff_brand_item_img);
        float mImgViewRadius = 12.0F;
        // The 12dp corner radius is converted to pixels for the current screen before being
        // applied.
        imageView.setmBorderRadius(AutoSizeUtils.dp2px(imageView.getContext(), mImgViewRadius));
        // The logo is loaded with no placeholder or error image, so a failed load leaves the view
        // without a new image.
        Glide.with(imageView.getContext())
                .load(dataDTO.getLogo())
                .into(imageView);
    }

    public Object getData(int position) {
        return null;
    }
}
