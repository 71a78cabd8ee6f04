/*
 * Scroll listener that asks for further pages of the dot plan list once the last item is laid out.
 * Page state lives in the instance. currentPage counts requested pages, previousTotal holds the
 * item count last seen, and loading blocks new requests until the adapter's item count grows past
 * previousTotal. setPresenter must be called before the first request, because loadNextPage calls
 * the presenter directly.
 */
package com.teltero.subscription.clicklisten;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.utils.FastClickUtil;

import presenter.DotPlanListPresenter;

/**
 * 监听 RecycleView 是否滚动到底部
 */
public class SubscriptionDotPlanEndLessOnScrollListener extends RecyclerView.OnScrollListener {

    //分页页数
    private int currentPage = 1;
    //上次记录的条目总数
    private int previousTotal = 1;
    //是否加载数据中
    private boolean loading = true;
    private final LinearLayoutManager layoutManager;

    public SubscriptionDotPlanEndLessOnScrollListener(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void loadNextPage(int currentPage) {
        //分页小于第二页不再做load方法
        if (currentPage < 2) return;

        presenter.loadPage(currentPage);
    }
    private DotPlanListPresenter presenter;

    public SubscriptionDotPlanEndLessOnScrollListener setPresenter(DotPlanListPresenter presenter){
        this.presenter = presenter;
        return this;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // childCount counts attached rows, not the adapter size.
        int totalItemCount = recyclerView.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int visibleCount = layoutManager.findFirstVisibleItemPosition();
        // Example: with previousTotal 1, a first page of 20 items clears loading and records 20,
        // and no new request is made until the count passes 20.
        if (loading) {
            if (totalCount > previousTotal) {
                loading = false;
                previousTotal = totalCount;
            }
        }
        // The end is reached when the first visible position plus the attached rows covers the
        // list: 20 items, 8 attached and first visible 12 gives 12 <= 12. An empty list reports -1
        // and never triggers.
        if (!loading && ((totalCount - totalItemCount) <= visibleCount)) {
            // The listener goes on only when FastClickUtil.isFastClick() returns true; otherwise
            // the page counter is left unchanged.
            if (!FastClickUtil.isFastClick()) {
                return;
            }
            currentPage = currentPage + 1;
            loadNextPage(currentPage);
            loading = true;
        }
    }
}
