/*
 * Infinite-scroll listener for a staggered grid that asks DynamicMomentWorldFrgPresenter for the
 * next page once the user nears the end of the list. The loading flag blocks further requests
 * until the adapter's item count grows past the last recorded count. reset() restores the
 * first-page state.
 */
package com.teltero.dynamic.clicklisten;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teltero.api.utils.FastClickUtil;

import presenter.DynamicMomentWorldFrgPresenter;

public class DynamicMomentWorldEndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private DynamicMomentWorldFrgPresenter callback;
    private int page = 1;
    private int previousItemCount = 1;
    private boolean loading = true;
    private final StaggeredGridLayoutManager layoutManager;

    public DynamicMomentWorldEndLessOnScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void loadPage(int page) {
        // setCallback must run before a load can trigger, because the presenter is called
        // directly.
        callback.loadPage(page);
    }

    public DynamicMomentWorldEndLessOnScrollListener setCallback(DynamicMomentWorldFrgPresenter callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Restores the page, baseline count and loading flag for a fresh first page, as at construction.
     */
    public void reset() {
        page = 1;
        previousItemCount = 1;
        loading = true;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        int visibleItemCount = view.getChildCount();//可见的item总个数
        int totalItemCount = layoutManager.getItemCount();//总的item个数
        int[] firstVisibleItems = new int[layoutManager.getSpanCount()];//标记第一个可见的item
        firstVisibleItems = layoutManager.findFirstVisibleItemPositions(firstVisibleItems);
        // While loading, the request counts as finished once the item count grows, and that new
        // count becomes the baseline.
        if (loading) {//加载loading
            if (totalItemCount > previousItemCount) {
                loading = false;
                previousItemCount = totalItemCount;
            }
        }
        // Example: 40 items, 12 visible and a first visible position of 20 give 28 <= 30, so page
        // 2 is requested. Only the first span's position is checked.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItems[0] + 10)) {
            // When isFastClick() returns false, this scroll event requests nothing and the page
            // number stays unchanged.
            if (!FastClickUtil.isFastClick()) {
                return;
            }
            page += 1;
            loadPage(page);
            loading = true;
        }
    }
}
