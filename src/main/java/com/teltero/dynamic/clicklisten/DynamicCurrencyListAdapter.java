/*
 * RecyclerView adapter that lists strings as selectable rows. One row can be highlighted, chosen
 * by the position given at construction. Any item equal to the user_post_sub_tv string is hidden
 * together with its divider. The first row uses a top-rounded background shape, and every other
 * row uses a flat colour.
 */
package com.teltero.dynamic.clicklisten;

import android.view.View;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.dynamic.R;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;

public class DynamicCurrencyListAdapter extends BaseRecycleAdapter<String> {
    /**
     * Position of the highlighted row, compared by value against each bound position.
     */
    private Integer selectedPosition;
    public DynamicCurrencyListAdapter(ArrayList<String> list, Integer selectedPosition) {
        super(list);
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_select_list_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, String item) {
        super.bindData(holder, position, item);
        // The match is against the localized resource text, so hiding depends on the current
        // locale's string.
        if (holder.getView(R.id.dynamic_select_list_item_layout).getContext().getString(R.string.user_post_sub_tv).equals(item)) {
            holder.getView(R.id.dynamic_select_list_item_layout).setVisibility(View.GONE);
            holder.getView(R.id.dynamic_select_list_item_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.dynamic_select_list_item_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.dynamic_select_list_item_line).setVisibility(View.VISIBLE);
        }

        // For example, with selectedPosition 2: row 0 gets the white rounded-top shape, row 2 gets
        // the deep grey colour, and all other rows get the white colour.
        if(position == 0){
            ((TELTEROTextView)holder.getView(R.id.dynamic_select_list_item_tv)).setBackgroundResource(position == selectedPosition ? R.drawable.base_shape_semicircle_up_deep_gray : R.drawable.base_shape_semicircle_up_white);
        } else {
            ((TELTEROTextView)holder.getView(R.id.dynamic_select_list_item_tv)).setBackgroundResource(position == selectedPosition ? R.color.tv_theme_deep_gray_color : R.color.background_white_color);
        }
        ((TELTEROTextView)holder.getView(R.id.dynamic_select_list_item_tv)).setText(item);
    }
}
