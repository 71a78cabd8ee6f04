/*
 * Tab-strip adapter that renders one title per row and marks one selected position with its own
 * text colour, background and optional underline. Each setter stores a style value and calls
 * notifyDataSetChanged, so every row is rebound with it. The selected position starts at 0, and
 * colours and backgrounds default to resources from R.
 */
package com.teltero.api.adapter;

import android.view.View;

import com.teltero.api.R;
import com.teltero.src.widget.TELTEROTextView;

import java.util.List;

public class BasePagerTableAdapter extends BaseRecycleAdapter<String> {
    private int selectBg = R.color.transparent_color;
    private int unSelectBg = R.color.transparent_color;
    private int unSelectColor = R.color.black;
    private int selectColor = R.color.black;
    private int SelectPosition = 0;
    /**
     * -1 means no text size was set, so the layout's own size is kept; any other value is applied
     * to each title through setTextSize.
     */
    private float dimension = -1;
    private boolean setUnderline = false;

    public BasePagerTableAdapter(List<String> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_pager_title;
    }

    @Override
    protected void bindData(BaseViewHolder holder, String s) {
        super.bindData(holder, s);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        super.bindData(holder, position);
        if (setUnderline) {
            // With underlines on, only the selected row shows its line; the other rows use
            // INVISIBLE, so the line still takes up space.
            holder.getView(R.id.layout_pager_line_tv).setVisibility(SelectPosition == position ? View.VISIBLE : View.INVISIBLE);
        }
        ((TELTEROTextView) holder.getView(R.id.layout_pager_title_tv)).setText(getData().get(position));
        ((TELTEROTextView) holder.getView(R.id.layout_pager_title_tv)).setTextColor(SelectPosition == position ? holder.getView(R.id.layout_pager_title_tv).getContext().getResources().
                getColor(selectColor) : holder.getView(R.id.layout_pager_title_tv).getContext().getResources().getColor(unSelectColor));
        holder.getView(R.id.base_title_bar_group).setBackgroundResource(SelectPosition == position ? selectBg : unSelectBg);
        if (dimension != -1) {
            ((TELTEROTextView) holder.getView(R.id.layout_pager_title_tv)).setTextSize(dimension);
        }
    }

    /**
     * 绑定选中背景资源
     */
    public void bindSelectBgStyle(int item, int selectID) {
        // Both arguments are resource IDs: the first is the unselected background and the second
        // the selected one, as passed to setBackgroundResource.
        this.unSelectBg = item;
        this.selectBg = selectID;
        notifyDataSetChanged();
    }

    /**
     * 绑定选中颜色
     */
    public void bindSelectColorStyle(int item, int selectID) {
        this.unSelectColor = item;
        this.selectColor = selectID;
        notifyDataSetChanged();
    }

    /**
     * 设置当前选中
     */
    public void setSelect(int position) {
        this.SelectPosition = position;
        notifyDataSetChanged();
    }

    public void setItemTextSize(float textSize) {
        this.dimension = textSize;
        notifyDataSetChanged();
    }

    public void setUnderline(boolean setUnderline) {
        this.setUnderline = setUnderline;
        notifyDataSetChanged();
    }
}
