/*
 * Shows a list of strings as selectable text rows. A row whose text equals the localized
 * human_chapter_sub_tv string is hidden together with its divider. The first row gets a background
 * with a rounded top and the rest get plain black. styleType has only a default branch, so it does
 * not change the result.
 */
package com.teltero.human.adapter;

import android.view.View;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.human.R;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;

public class HumanCurrencyListAdapter extends BaseRecycleAdapter<String> {
    private Integer styleType;

    public HumanCurrencyListAdapter(ArrayList<String> list, Integer styleType) {
        super(list);
        this.styleType = styleType;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, String item) {
        super.bindData(holder, position, item);

        // Both branches set visibility explicitly because holders are recycled; a row hidden
        // earlier must be shown again when it is rebound with different text.
        if(holder.getView(R.id.human_select_list_item_tv).getContext().
                getString(R.string.human_chapter_sub_tv).equals(item)){
            holder.getView(R.id.human_select_list_item_layout).setVisibility(View.GONE);
            holder.getView(R.id.human_select_list_item_line).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.human_select_list_item_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.human_select_list_item_line).setVisibility(View.VISIBLE);
        }
        // styleType must be non-null, since switching on an Integer unboxes it. For example,
        // position 0 gets base_shape_semicircle_up_deep_black and position 3 gets m_black.
        if(position==0){
            switch (styleType){
                default:
                    ((TELTEROTextView) holder.getView(R.id.human_select_list_item_tv)).setBackgroundResource(R.drawable.base_shape_semicircle_up_deep_black);
                    break;
            }
        }else{
            switch (styleType){
                default:
                    ((TELTEROTextView) holder.getView(R.id.human_select_list_item_tv)).setBackgroundResource(R.color.m_black);
                    break;
            }
        }

        ((TELTEROTextView) holder.getView(R.id.human_select_list_item_tv)).setText(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.human_select_list_item_layout;
    }
}
