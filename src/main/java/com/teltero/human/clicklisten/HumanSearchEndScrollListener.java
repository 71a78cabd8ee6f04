/*
 * Drives paged search results from scroll events. onScrolled treats growth in the adapter's item
 * count as the end of a pending load. Once the last items are in view, it raises the page number
 * and asks the presenter for that page. reset puts paging back at page 1, and setPresenter must
 * run before a scroll first reaches the end.
 */
package com.teltero.human.clicklisten;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.utils.FastClickUtil;

import presenter.HumanSearchPresenter;

/**
 * description ：搜索结果底部滚动事件: asks the presenter for the next page once the list is
 * scrolled to its end.
 */
public class HumanSearchEndScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 当前页
     */
    private int currentPage = 1;

    /**
     * 已经加载出来的Item的数量
     */
    private int previousItemCount = 1;

    /**
     * 是否处于加载中
     */
    private boolean loading = true;
    private final LinearLayoutManager layoutManager;
    private HumanSearchPresenter presenter;

    public HumanSearchEndScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public HumanSearchEndScrollListener setPresenter(HumanSearchPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    /**
     * 重置分页变量: a new search starts again from the first page.
     */
    public void reset() {
        currentPage = 1;
        previousItemCount = 1;
        loading = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // A load ends when the count exceeds the last seen total. For example, with
        // previousItemCount 1 and 20 rows arriving, loading turns false and 20 is stored.
        if (loading && totalItemCount > previousItemCount) {
            loading = false;
            previousItemCount = totalItemCount;
        }
        // With 20 items, 8 on screen and the first visible at index 12, the test 20 - 8 <= 12
        // holds and the next page is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem) {
            // When isFastClick returns false nothing is requested and the page stays unchanged; a
            // later scroll event checks again.
            if (!FastClickUtil.isFastClick()) {
                return;
            }
            currentPage++;
            presenter.search(currentPage);
            loading = true;
        }
    }
}
