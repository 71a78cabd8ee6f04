/*
 * Paging scroll listener for a RecyclerView with a LinearLayoutManager. On each scroll it compares
 * the total item count with the count when the last page was requested. Once new items have
 * arrived and the first visible position reaches the tail, it asks the UserNotificationPresenter
 * to load the next page. setLoadMoreListener must be called before the list scrolls to its end.
 */
package com.teltero.user.clicklisten;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.utils.FastClickUtil;

import presenter.UserNotificationPresenter;

/**
 * description: 监听RecyclerView的加载更多
 */

public class DefaultEndLessOnScrollListener extends RecyclerView.OnScrollListener{
    private final LinearLayoutManager layoutManager;
    /**
     * 记录当前页码
     */
    private int page = 1;

    /**
     * 记录上一次的totalItemCount，避免重复加载
     */
    private int previousTotal = 1;

    /**
     * 是否在加载数据
     */
    private boolean loading = true;

    public DefaultEndLessOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private UserNotificationPresenter loadMoreListener;
    private void notifyLoadMore(int page){
        // loadMoreListener is null until setLoadMoreListener is called, so reaching the end before
        // that would dereference null here.
        loadMoreListener.loadPage(page);
    }

    /**
     * 使用接口监听加载更多
     *
     * @param listener 加载更多监听器
     * @return 滚动监听
     */
    public DefaultEndLessOnScrollListener setLoadMoreListener(UserNotificationPresenter listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /**
     * 如果是下拉刷新，可重置
     */
    public void reset() {
        page = 1;
        // Only the page and the count baseline are reset; the loading flag is left as is and
        // clears when the item count next exceeds 1.
        previousTotal = 1;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //获取当前显示的item总数目
        int currentTotal = recyclerView.getChildCount();
        //获取所有item的总数目
        int totalItemCount = layoutManager.getItemCount();
        //获取在屏幕上显示的第一个item位置
        int recNum = layoutManager.findFirstVisibleItemPosition();
        if (loading) {
            // A request counts as finished only when the item count grows: 20 items against a
            // baseline of 1 clears loading and makes 20 the new baseline. A page that adds nothing
            // leaves loading true, so no further pages are requested.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // With 20 items and 8 children on screen, a first visible position of 12 or more triggers
        // a load. The next page, e.g. 2, is requested only when FastClickUtil.isFastClick()
        // returns true, and loading is then set to block repeats.
        if (!loading && (totalItemCount - currentTotal) <= recNum) {
            if(FastClickUtil.isFastClick()){
                notifyLoadMore(++page);
                loading = true;
            }
        }
    }
}
