/*
 * Drives endless paging for a list. On each scroll it reads the item count and the first visible
 * position from the given LinearLayoutManager. Once the count has grown past the last recorded
 * value, it treats the pending load as finished. When the end of the list is in view and no load
 * is pending, it advances the page counter, asks the presenter to load that page, and marks a load
 * as pending again. setPresenter must be called before the first near-end scroll, and resetPaging
 * rewinds the counters for a fresh first page.
 */
package com.teltero.human.clicklisten;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.utils.FastClickUtil;

import presenters.HumanAdventurePresenter;

/**
 * description ：底部滚动事件
 */
public class HumanAdventureEndScrollListener extends RecyclerView.OnScrollListener {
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
    private HumanAdventurePresenter presenter;

    public HumanAdventureEndScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Dereferences presenter with no check, so setPresenter has to have run before the end of the
     * list is first reached.
     */
    private void loadPage(int page) {
        presenter.loadData(page);
    }

    public HumanAdventureEndScrollListener setPresenter(HumanAdventurePresenter presenter){
        this.presenter = presenter;
        return this;
    }
    /**
     * 重置分页变量
     */
    public void resetPaging() {
        // Only the two counters are rewound; loading keeps whatever value it had.
        currentPage = 1;
        previousItemCount = 1;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalPageCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (loading) {
            StringBuilder builder = new StringBuilder();
            builder.append("firstVisibleItem: ").append(firstVisibleItem);

            StringBuilder builder1 = new StringBuilder();
            builder1.append("totalPageCount:").append(totalPageCount);

            StringBuilder builder2 = new StringBuilder();
            builder2.append("visibleItemCount:").append(visibleItemCount);
            // A pending load counts as done only when the item count rises above the stored count,
            // e.g. from 20 to 40; a load that adds no items leaves loading true and blocks further
            // requests.
            if (totalPageCount > previousItemCount) {
                //说明数据已经加载结束
                loading = false;
                previousItemCount = totalPageCount;
            }
        }
        // 如果recyclerView滑到底部并且没有处于拉取数据的加载中
        if (!loading && (totalPageCount - visibleItemCount) <= firstVisibleItem) {
            // Reaching this point means the end-of-list test passed, e.g. 20 items, 8 attached
            // children and first visible position 12 give 20 - 8 = 12 <= 12; when FastClickUtil
            // rejects the trigger, nothing changes and a later scroll can retry.
            if (!FastClickUtil.isFastClick()) {
                return;
            }
            // The page is advanced before the request and never rolled back, so each accepted
            // trigger asks for the next number.
            currentPage++;
            loadPage(currentPage);
            //防止重复加载
            loading = true;
        }
    }

}
