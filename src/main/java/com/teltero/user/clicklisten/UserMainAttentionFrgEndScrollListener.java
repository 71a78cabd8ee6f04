/*
 * Pages the attention list as the user scrolls. A page request is sent when the end of the list
 * comes into view. No further request is sent until the item count grows past its last recorded
 * value. currentPage starts at 1, so the first request made here is for page 2, and setPresenter
 * must be called before the end is reached.
 */
package com.teltero.user.clicklisten;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.utils.FastClickUtil;

import presenters.UserMainAttentionPresenter;

public class UserMainAttentionFrgEndScrollListener extends RecyclerView.OnScrollListener {
    private int currentPage = 1;
    private int lastItemCount = 1;
    private final LinearLayoutManager layoutManager;
    private boolean loading = true;
    private UserMainAttentionPresenter presenter;

    public UserMainAttentionFrgEndScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void loadPage(int page) {
        presenter.requestPage(page);
    }

    public UserMainAttentionFrgEndScrollListener setPresenter(UserMainAttentionPresenter presenter) {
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
            // Starting with loading true and lastItemCount 1, a first page of 20 items clears
            // loading and records 20.
            this.loading = false;
            this.lastItemCount = itemCount;
        }
        // request the next page once the end of the list is visible
        if (!this.loading && itemCount - recyclerView.getChildCount() <= firstVisibleItemPosition) {
            if (!FastClickUtil.isFastClick()) {
                return;
            }
            this.currentPage++;
            loadPage(this.currentPage);
            this.loading = true;
        }
    }

    public void reset() {
        this.currentPage = 1;
        this.lastItemCount = 1;
    }
}
