/*
 * Shows search results as rows with a round avatar, a name, an id line and a flow of tag chips
 * prefixed with '#'. bindData fills one RowsDTO into a row and stores the row's position as the
 * tag of the avatar and the root view, and one shared listener instance handles both taps.
 * addTagViews rebuilds the chips on each bind. addData and replaceData change the item list the
 * rows are drawn from.
 */
package com.teltero.human.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.been.human.HumanSearchEntity;
import com.teltero.human.R;
import com.teltero.human.clicklisten.HomeSearchResultActClickRestriction;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HumanSearchListAdp extends BaseRecycleAdapter<HumanSearchEntity.RowsDTO> {
    private List<HumanSearchEntity.RowsDTO> items;

    /**
     * Instantiates a new search list adapter.
     *
     * @param items the items
     */
    public HumanSearchListAdp(List<HumanSearchEntity.RowsDTO> items) {
        super(items);
        this.items = items;
    }

    /**
     * Clears the previous chips first so a reused row starts empty. A null tag list leaves the
     * flow empty.
     */
    private void addTagViews(List<HumanSearchEntity.HumanSearchTags> items, HumanSearchEntity.RowsDTO dto, TELTEROFlowLayout layout) {
        layout.removeAllViews();
        if (items==null){
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // A tag is kept only when its value is non-empty and its type is not "0". The chip
            // text, however, comes from the separate display-text field.
            if (!TextUtils.isEmpty(items.get(i).getValue()) && !"0".equals(items.get(i).getType())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Sets 4 dp on the left and right and 2 dp on the top and bottom, passed to
                // addView because the chip is inflated with no parent.
                layoutParams.setMargins(AutoSizeUtils.dp2px(layout.getContext(), 4), AutoSizeUtils.dp2px(layout.getContext(), 2), AutoSizeUtils.dp2px(layout.getContext(), 4), AutoSizeUtils.dp2px(layout.getContext(), 2));
                View mHeadView = LayoutInflater.from(layout.getContext()).inflate(R.layout.human_search_attr_item_layout, null);

                TELTEROTextView mTitleView = mHeadView.findViewById(R.id.human_search_attr_title_tv);
                mTitleView.setText("#" + items.get(i).getDisplayText());
                layout.addView(mHeadView, layoutParams);
            }
        }
    }

    /**
     * Add data.
     *
     * @param list the list
     */
    public void addData(List<HumanSearchEntity.RowsDTO> list) {
        // Appends and announces one row at a time at the last index, so rows already on screen are
        // not rebound.
        for (int i = 0; i < list.size(); i++) {
            items.add(list.get(i));
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Bind data.
     *
     * @param viewHolder the view holder
     * @param position   the position
     * @param data       the data
     */
    @Override
    protected void bindData(BaseViewHolder viewHolder, int position, HumanSearchEntity.RowsDTO data) {
        super.bindData(viewHolder, position, data);
        TELTERORoundImageView ivImg = viewHolder.getView(R.id.human_search_item_icon_img);
        TELTEROTextView tvName = viewHolder.getView(R.id.human_search_item_name_tv);
        TELTEROTextView tvId = viewHolder.getView(R.id.human_search_item_id_tv);
        TELTEROFlowLayout tagListLayout = viewHolder.getView(R.id.human_search_item_tag_layout);
        LinearLayout rootLayout = viewHolder.getView(R.id.human_search_item_layout);
        // The tag holds the adapter position as an Integer, not the row data, so a tap hands on
        // only an index into the item list.
        ivImg.setTag(position);
        rootLayout.setTag(position);
        ivImg.setOnClickListener(HomeSearchResultActClickRestriction.getInstance());
        rootLayout.setOnClickListener(HomeSearchResultActClickRestriction.getInstance());

        // If the avatar fails to load, the default avatar image is shown instead.
        Glide.with(ivImg.getContext()).load(data.getAvatarUrl()).error(R.mipmap.base_ic_default_avr).into(ivImg);
        tvName.setText(data.getName());
        // Uses plain string concatenation, so a null id shows as the text "null" after the label.
        tvId.setText(tvId.getContext().getString(R.string.base_id_title_tv) + data.getSiyaId());
        addTagViews(data.getTag(), data, tagListLayout);
    }

    /**
     * Replace data.
     *
     * @param data the data
     */
    public void replaceData(List<HumanSearchEntity.RowsDTO> data) {
        // Refills the list object given at construction rather than replacing it, then rebinds
        // every visible row.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Get data list.
     *
     * @return the list
     */
    @Override
    public List<HumanSearchEntity.RowsDTO> getData() {
        // Returns the live list, not a copy, so changes made through it are not announced to the
        // list view.
        return this.items;
    }

    /**
     * Gets layout id.
     *
     * @return the layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.human_search_item;
    }

}
