/*
 * Binds followed-user rows through BaseRecycleAdapter: an avatar that falls back to a default on
 * error, a nickname, and a certification badge. Each bind tags the name view with its position and
 * registers it for a long press through LongItemClickUtils, passing the stored Handler and the
 * shared UserMainAttentionFrgClickRestriction instance. The handler field is read at bind time, so
 * setHandler has to be called before rows bind for them to receive it.
 */
package com.teltero.user.adapter;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserMainAttentionFrgClickRestriction;
import com.teltero.users.R;

import java.util.List;

public class UserMainAttentionListAdp extends BaseRecycleAdapter<UserSiyaEntity.RowsDTO> {
    /**
     * Package-visible and set only through setHandler; it is passed to the long-press setup on
     * each bind.
     */
    Handler handler;

    public UserMainAttentionListAdp(List<UserSiyaEntity.RowsDTO> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_main_attention_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, UserSiyaEntity.RowsDTO dataBean) {
        super.bindData(holder, dataBean);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, UserSiyaEntity.RowsDTO dataBean) {
        // The base binding runs first, then this method fills in the row's own views.
        super.bindData(holder, position, dataBean);
        TELTERORoundImageView headImg = (TELTERORoundImageView) holder.getView(R.id.user_main_attention_item_img);
        TELTERORoundImageView attestationImg = (TELTERORoundImageView) holder.getView(R.id.user_main_attention_attestation_img);
        TELTEROTextView nickTv = (TELTEROTextView) holder.getView(R.id.user_main_attention_item_tv);

        // When kolCertification is null the badge keeps its current visibility, which on a
        // recycled row is the previous user's state.
        if(dataBean.getKolCertification()!=null){
            if (dataBean.getKolCertification() ) {
                attestationImg.setVisibility(View.VISIBLE);
            } else {
                attestationImg.setVisibility(View.GONE);
            }
        }
        // error() swaps in the default avatar when the URL fails to load.
        RequestBuilder<Drawable> ky_img = Glide.with(headImg.getContext()).load(dataBean.getAvatarUrl()).error(R.mipmap.base_ic_default_avr);
        ky_img.into(headImg);
        nickTv.setText(dataBean.getName());

        // The position tag is reset on every bind so a recycled name view points at its current
        // row.
        nickTv.setTag(position);

        // Registered again on each bind, using whatever handler is stored at that moment.
        LongItemClickUtils.setLongClick(handler, nickTv, 800L, UserMainAttentionFrgClickRestriction.getInstance(), null);

    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
