/*
 * Scroll listener that asks PlanListPresenter for the next page of the plan list once the last
 * item is laid out. currentPage counts requested pages, and loading stays set until the adapter's
 * item count grows past previousTotal, so only one request is open at a time. setPresenter must be
 * called before the first request triggers.
 */
package com.teltero.subscription.clicklisten;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.utils.FastClickUtil;

import presenter.PlanListPresenter;

/**
 * 监听 RecycleView 是否滚动到底部
 */
public class SubscriptionPlanEndLessOnScrollListener extends RecyclerView.OnScrollListener {

    //分页页数
    private int currentPage = 1;
    //上次记录的条目总数
    private int previousTotal = 1;
    //是否加载数据中
    private boolean loading = true;
    private final LinearLayoutManager layoutManager;

    public SubscriptionPlanEndLessOnScrollListener(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void loadNextPage(int currentPage) {
        // There is no lower bound on the page here; the first call gets page 2 because currentPage
        // is raised before it.
        presenter.loadPage(currentPage);
    }
    private PlanListPresenter presenter;

    /**
     * Returns this so it can be chained onto the constructor when the listener is registered.
     */
    public SubscriptionPlanEndLessOnScrollListener setPresenter(PlanListPresenter presenter){
        this.presenter = presenter;
        return this;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = recyclerView.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int visibleCount = layoutManager.findFirstVisibleItemPosition();
        // Example: with previousTotal 1, a first page of 15 items clears loading and records 15; a
        // later page that adds nothing keeps loading set.
        if (loading) {
            if (totalCount > previousTotal) {
                loading = false;
                previousTotal = totalCount;
            }
        }
        // The end is reached when the first visible position plus the attached rows covers the
        // list: 30 items, 10 attached and first visible 20 gives 20 <= 20. An empty list reports
        // -1 and never triggers.
        if (!loading && ((totalCount - totalItemCount) <= visibleCount)) {
            // The listener goes on only when FastClickUtil.isFastClick() returns true; otherwise
            // currentPage and loading are left unchanged.
            if (!FastClickUtil.isFastClick()) {
                return;
            }
            currentPage = currentPage + 1;
            loadNextPage(currentPage);
            loading = true;
        }
    }
}
