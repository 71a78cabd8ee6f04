/*
 * Shows a list of strings as selectable rows, marking the row at selectedIndex with a deep gray
 * background and every other row with white. A row whose text equals one string resource is hidden
 * together with its divider line.
 */
package com.teltero.human.adapter;

import android.view.View;

import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adapter.BaseViewHolder;
import com.teltero.human.R;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

public class UserCurrencyListAdapter extends BaseRecycleAdapter<String> {
    /**
     * Starts at 0, so the first row is the marked one until this changes. It is compared with the
     * int position by unboxing.
     */
    private Integer selectedIndex = 0;

    /**
     * Instantiates a new currency list adapter.
     *
     * @param items the items
     */
    public UserCurrencyListAdapter(List<String> items) {
        super(items);
    }

    /**
     * Bind data.
     *
     * @param viewHolder the view holder
     * @param position   the position
     * @param data       the data
     */
    @Override
    protected void bindData(BaseViewHolder viewHolder, int position, String data) {
        super.bindData(viewHolder, position, data);
        View rootLayout = viewHolder.getView(R.id.user_select_list_item_layout);
        TELTEROTextView tvName = viewHolder.getView(R.id.user_select_list_item_tv);
        // Hiding both the row and its divider keeps that entry in the data but gives it no height.
        // Every other row is made visible again, because views are reused.
        if (rootLayout.getContext().getString(R.string.user_post_sub_tv).equals(data)) {
            viewHolder.getView(R.id.user_select_list_item_layout).setVisibility(View.GONE);
            viewHolder.getView(R.id.user_select_list_item_line).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.user_select_list_item_layout).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.user_select_list_item_line).setVisibility(View.VISIBLE);
        }
        // Only the first row gets the rounded-top shape, deep gray when selected and white
        // otherwise; later rows get plain colors. For example, with selectedIndex 0, row 0 is
        // rounded deep gray and row 2 is plain white.
        if (position == 0) {
            tvName.setBackgroundResource(position == selectedIndex ? R.drawable.base_shape_semicircle_up_deep_gray : R.drawable.base_shape_semicircle_up_white);
        } else {
            tvName.setBackgroundResource(position == selectedIndex ? R.color.tv_theme_deep_gray_color : R.color.background_white_color);
        }

        tvName.setText(data);
    }

    /**
     * Gets layout id.
     *
     * @return the layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.user_select_list_item_layout;
    }
}
