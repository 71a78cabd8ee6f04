/*
 * Shows body painting styles as tiles with an image and a name. The selected tile gets a check
 * icon, a violet outline and the theme text colour. selectStyle sets the flag on the tapped index
 * and clears it on every other entry, then refreshes the list with the same entry objects. It then
 * writes the first flagged entry into the shared character entity from createSiyaInstance, so the
 * chosen body style is kept outside the adapter. getSelectedStyle reads the flags back from the
 * current data.
 */
package com.teltero.create.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.create.CreateSiyaBodyStyleEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.create.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;

public class CreateAiSiyaBodyPaintingListAdp extends BaseRecycleAdapter<CreateSiyaBodyStyleEntity.ListDTO> {

    /**
     * 构造函数
     *
     * @param list
     */
    public CreateAiSiyaBodyPaintingListAdp(List<CreateSiyaBodyStyleEntity.ListDTO> list) {
        super(list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, CreateSiyaBodyStyleEntity.ListDTO dataBean) {
        super.bindData(holder, dataBean);
        ImageView bgImg = (TELTEROImageView) holder.getView(R.id.create_ai_siya_painting_item_bg_img);
        TELTEROTextView nameTv = (TELTEROTextView) holder.getView(R.id.create_ai_siya_painting_item_tv);
        ImageView paintImg = (TELTEROImageView) holder.getView(R.id.create_ai_siya_painting_item_img);
        ImageView checkImg = (TELTEROImageView) holder.getView(R.id.create_ai_siya_painting_item_check_img);
        Glide.with(paintImg.getContext()).load(dataBean.getStyleImageUrl()).into(paintImg);
        nameTv.setText(dataBean.getStyleNameShow());
        // Both branches set all three views because holders are reused. Without the reset, a row
        // first bound as selected would keep its check icon, outline and colour when it is rebound
        // to an unselected entry.
        if (dataBean.getSelect()) {
            checkImg.setVisibility(View.VISIBLE);
            bgImg.setBackgroundResource(R.drawable.create_shape_body_hollow_round_violet);
            nameTv.setTextColor(nameTv.getContext().getColor(R.color.tv_theme_color));
        } else {
            checkImg.setVisibility(View.GONE);
            bgImg.setBackgroundColor(bgImg.getContext().getResources().getColor(R.color.transparent_color));
            nameTv.setTextColor(nameTv.getContext().getColor(R.color.five_white));
        }
    }

    /**
     * Scans in list order and returns the first entry whose flag is set. Returns null when no
     * entry is flagged or the list is empty.
     */
    public CreateSiyaBodyStyleEntity.ListDTO getSelectedStyle() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSelect()) {
                return getData().get(i);
            }
        }
        return null;
    }

    public void selectStyle(int index) {
        ArrayList<CreateSiyaBodyStyleEntity.ListDTO> newDataList = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            CreateSiyaBodyStyleEntity.ListDTO data = getData().get(i);
            // Any index outside 0..size-1 clears every entry, so the body style saved afterwards
            // becomes null.
            if (index == i) {
                data.setSelect(true);
            } else {
                data.setSelect(false);
            }
            newDataList.add(data);
        }
        // The new list holds the same entry objects whose flags were just set, so
        // saveSelectedBodyStyle reads the updated choice.
        this.refresh(newDataList);
        saveSelectedBodyStyle();
    }

    /**
     * Copies whatever getSelectedStyle returns, null included, into the shared character entity,
     * replacing its previous body style.
     */
    private void saveSelectedBodyStyle() {
        CreateSiyaBodyStyleEntity.ListDTO bodyStyle = getSelectedStyle();
        CreateSiyaCharacterEntity.createSiyaInstance().setBodyStyle(bodyStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.create_ai_siya_painting_list_item;
    }
}
