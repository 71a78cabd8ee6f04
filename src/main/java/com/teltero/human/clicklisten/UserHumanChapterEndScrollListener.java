/*
 * Pages the chapter list shown for a user's human. Each scroll reads the item count and the first
 * visible position from the given LinearLayoutManager. When the end is reached with no load
 * pending, it requests the next page through presenter.loadChapterData. A load counts as done once
 * the item count grows past the stored count. setPresenter must precede the first end-of-list
 * scroll, and resetPaging restarts counting from page 1.
 */
package com.teltero.human.clicklisten;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.utils.FastClickUtil;

import presenter.UserHumanPresenter;

/**
 * description：分身-文章-》滑动到底部监听
 */
public class UserHumanChapterEndScrollListener extends RecyclerView.OnScrollListener {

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
    private UserHumanPresenter presenter;

    public UserHumanChapterEndScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void loadPage(int page) {
        presenter.loadChapterData(page);
    }

    public UserHumanChapterEndScrollListener setPresenter(UserHumanPresenter presenter){
        this.presenter = presenter;
        return this;
    }
    /**
     * 重置分页变量
     */
    public void resetPaging() {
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
            // Example: stored count 10, count now 20 after a page arrived; loading clears and 20
            // becomes the baseline that the next page must exceed.
            if (totalPageCount > previousItemCount) {
                //说明数据已经加载结束
                loading = false;
                previousItemCount = totalPageCount;
            }
        }
        // 如果recyclerView滑到底部并且没有处于拉取数据的加载中
        if (!loading && (totalPageCount - visibleItemCount) <= firstVisibleItem) {
            // When FastClickUtil rejects the trigger, no state changes, so the next scroll event
            // tests again.
            if(!FastClickUtil.isFastClick()){
                return;
            }
            // The page is incremented before the request, and loading is set right after it, so no
            // further request goes out until the item count grows.
            currentPage++;
            loadPage(currentPage);
            //防止重复加载
            loading = true;
        }
    }
}
