/*
 * Shows face painting styles as tiles with an image and a name, and marks the selected tile with a
 * check icon, violet outline and theme text colour. Selection works as a toggle: tapping the
 * selected tile clears it, and tapping any other tile selects it and clears the rest. After each
 * tap the list is refreshed with the same entry objects. The selected entry, or null when none is
 * left, is then written as the face style of the shared character entity from createSiyaInstance.
 */
package com.teltero.create.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaFaceStyleEntity;
import com.teltero.create.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;

public class CreateAiSiyaFacePaintingListAdp extends BaseRecycleAdapter<CreateSiyaFaceStyleEntity.ListDTO> {
    /**
     * 构造函数
     *
     * @param list
     */
    public CreateAiSiyaFacePaintingListAdp(List<CreateSiyaFaceStyleEntity.ListDTO> list) {
        super(list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, CreateSiyaFaceStyleEntity.ListDTO dataBean) {
        super.bindData(holder, dataBean);
        ImageView bgImg = (TELTEROImageView) holder.getView(R.id.create_ai_siya_painting_item_bg_img);
        TELTEROTextView nameTv = (TELTEROTextView) holder.getView(R.id.create_ai_siya_painting_item_tv);
        ImageView paintImg = (TELTEROImageView) holder.getView(R.id.create_ai_siya_painting_item_img);
        ImageView checkImg = (TELTEROImageView) holder.getView(R.id.create_ai_siya_painting_item_check_img);
        Glide.with(paintImg.getContext()).load(dataBean.getStyleImageUrl()).into(paintImg);
        nameTv.setText(dataBean.getStyleNameShow());
        // Every view is reset in both branches because holders are reused across entries, so no
        // highlight carries over from an earlier binding.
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
     * Returns the first flagged entry in list order, or null when nothing is flagged or the list
     * is empty.
     */
    public CreateSiyaFaceStyleEntity.ListDTO getSelectedStyle() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSelect()) {
                return getData().get(i);
            }
        }
        return null;
    }

    public void selectStyle(int index) {
        ArrayList<CreateSiyaFaceStyleEntity.ListDTO> newDataList = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            CreateSiyaFaceStyleEntity.ListDTO data = getData().get(i);
            // Tapping the index that is already selected turns it off. For example, with entry 2
            // selected, selectStyle(2) leaves no entry selected, while selectStyle(0) selects
            // entry 0 and clears entry 2.
            if (data.getSelect() && (index == i)) {
                data.setSelect(false);
            } else {
                // Every index except the tapped one is cleared, so at most one entry is flagged
                // after the loop.
                if (index == i) {
                    data.setSelect(true);
                } else {
                    data.setSelect(false);
                }
            }
            newDataList.add(data);
        }
        this.refresh(newDataList);
        saveSelectedFaceStyle();
    }

    /**
     * Returns null after the only selection is toggled off, which clears the character's face
     * style.
     */
    private void saveSelectedFaceStyle() {
        CreateSiyaFaceStyleEntity.ListDTO faceStyle = getSelectedStyle();
        CreateSiyaCharacterEntity.createSiyaInstance().setFaceStyle(faceStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.create_ai_siya_painting_list_item;
    }
}
