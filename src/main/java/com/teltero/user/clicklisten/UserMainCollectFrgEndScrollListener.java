/*
 * Pages the collection list as the user scrolls. When the last items become visible, it asks the
 * presenter for the next page and sets loading. Growth of the item count past the recorded
 * baseline clears loading, which allows the next request. currentPage and lastItemCount both start
 * at 1, and loadPage uses the presenter without a null check, so setPresenter must come first.
 */
package com.teltero.user.clicklisten;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.utils.FastClickUtil;

import presenter.UserMainCollectPresenter;

public class UserMainCollectFrgEndScrollListener extends RecyclerView.OnScrollListener {
    private int currentPage = 1;
    private int lastItemCount = 1;
    private final LinearLayoutManager layoutManager;
    private boolean loading = true;
    private UserMainCollectPresenter presenter;

    public UserMainCollectFrgEndScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void loadPage(int page) {
        presenter.requestPage(page);
    }

    public UserMainCollectFrgEndScrollListener setPresenter(UserMainCollectPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int itemCount = this.layoutManager.getItemCount();
        int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
        // a grown item count means the previous page has arrived
        if (this.loading && itemCount > this.lastItemCount) {
            // The new count becomes the baseline, so the next page must push the count beyond it
            // before another request can go out.
            this.loading = false;
            this.lastItemCount = itemCount;
        }
        // request the next page once the end of the list is visible
        if (!this.loading && itemCount - recyclerView.getChildCount() <= firstVisibleItemPosition) {
            // Returning here leaves loading false and currentPage unchanged, so the next scroll
            // event at the end tries again.
            if (!FastClickUtil.isFastClick()) {
                return;
            }
            this.currentPage++;
            loadPage(this.currentPage);
            this.loading = true;
        }
    }

    /**
     * Restores the page counter and count baseline but leaves loading as it is; while loading is
     * true, the next scroll with more than one item clears it.
     */
    public void reset() {
        this.currentPage = 1;
        this.lastItemCount = 1;
    }
}
