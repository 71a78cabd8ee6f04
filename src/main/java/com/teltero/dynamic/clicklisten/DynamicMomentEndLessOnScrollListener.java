/*
 * Drives endless scrolling for a RecyclerView with a LinearLayoutManager. On each scroll it checks
 * whether the list has grown since the last request and whether the end is visible. When both
 * hold, it asks DynamicMomentPresenter for the next page. The page counter, last seen total and
 * loading flag carry over between scroll events until reset restores them.
 */
package com.teltero.dynamic.clicklisten;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.utils.FastClickUtil;

import presenter.DynamicMomentPresenter;

public class DynamicMomentEndLessOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Starts at 1, so the first request from scrolling asks for page 2.
     */
    private int page = 1;
    private DynamicMomentPresenter loadMoreListener;

    /**
     * Item count seen when the last load finished, and a new load is allowed only after the count
     * rises above it.
     */
    private int previousTotal = 1;
    private boolean loading = true;

    private final LinearLayoutManager layoutManager;

    /**
     * Must be the same layout manager that is attached to the observed RecyclerView, since counts
     * and positions come from it.
     */
    public DynamicMomentEndLessOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void notifyLoadMore(int page) {
        loadMoreListener.loadMore(page);
    }

    /**
     * Returns this so it can be chained after construction, and it must be set before a load
     * triggers, since notifyLoadMore calls it directly.
     */
    public DynamicMomentEndLessOnScrollListener setLoadMoreListener(DynamicMomentPresenter loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        return this;
    }

    /**
     * Restores the page, total and loading flag for a fresh first page, as at construction.
     */
    public void reset() {
        previousTotal = 1;
        page = 1;
        loading = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // A rise in item count means the pending page arrived. For example, total 10 with
        // previousTotal 1 clears loading and stores 10.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Only load the next page once the end of the list is reached
        if (loading || (totalItemCount - visibleItemCount) > firstVisibleItemPosition) {
            // With total 10, visible 4 and first visible 6, 10 - 4 = 6 is not greater than 6, so
            // the end is reached and loading continues.
            return;
        }

        if(!FastClickUtil.isFastClick()){
            // Continues only when FastClickUtil.isFastClick reports true for this moment.
            return;
        }

        // Increments before the call, so pages go 2, 3 and so on. Loading stays true until the
        // count grows, so a page that adds no items blocks further requests until reset.
        notifyLoadMore(++page);
        loading = true;
    }
}
