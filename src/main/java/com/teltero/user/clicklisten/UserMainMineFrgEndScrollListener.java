/*
 * Pages the mine list as the user scrolls. It requests the next page once the end is visible, then
 * waits until the item count rises above its recorded baseline before allowing another request.
 * Paging starts at page 1, so the first scroll-triggered request asks for page 2. setPresenter
 * must be called before then.
 */
package com.teltero.user.clicklisten;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.utils.FastClickUtil;

import presenter.UserMainMinePresenter;

public class UserMainMineFrgEndScrollListener extends RecyclerView.OnScrollListener {
    private int currentPage = 1;
    private int lastItemCount = 1;
    private final LinearLayoutManager layoutManager;
    private boolean loading = true;
    private UserMainMinePresenter presenter;

    public UserMainMineFrgEndScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void loadPage(int page) {
        presenter.requestPage(page);
    }

    public UserMainMineFrgEndScrollListener setPresenter(UserMainMinePresenter presenter) {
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
            // For example, a baseline of 20 and a new count of 40 clear loading and move the
            // baseline to 40.
            this.loading = false;
            this.lastItemCount = itemCount;
        }
        // request the next page once the end of the list is visible
        if (!this.loading && itemCount - recyclerView.getChildCount() <= firstVisibleItemPosition) {
            // Skipping here keeps loading false, so a later scroll event at the end retries the
            // same page number.
            if (!FastClickUtil.isFastClick()) {
                return;
            }
            this.currentPage++;
            loadPage(this.currentPage);
            this.loading = true;
        }
    }

    /**
     * Returns the counter and baseline to 1 but does not touch loading.
     */
    public void reset() {
        this.currentPage = 1;
        this.lastItemCount = 1;
    }
}
