/*
 * Scroll listener that pages a RecyclerView of posts by asking PostArchivesPresenter for the next
 * page once the last rows come into view. It starts in the loading state and unlocks only when the
 * adapter reports more items than it last saw, so a new request waits for the previous page to
 * arrive.
 */
package com.teltero.human.clicklisten;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltero.api.utils.FastClickUtil;

import presenter.PostArchivesPresenter;

public class UserHumanPostEndScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Last page requested; the first trigger asks for page 2.
     */
    private int page = 1;
    private int lastItemCount = 1;
    private boolean isLoading = true;

    private final LinearLayoutManager layoutManager;
    private PostArchivesPresenter listener;

    public UserHumanPostEndScrollListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    private void loadPage(int page) {
        // setListener must have been called before paging triggers.
        listener.loadPage(page);
    }

    public void reset() {
        page = 1;
        lastItemCount = 1;
    }

    public UserHumanPostEndScrollListener setListener(PostArchivesPresenter listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();

        int totalItemCount = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

        // Example: with lastItemCount 1, a first page of 20 rows gives totalItemCount 20, so
        // loading ends and lastItemCount becomes 20.
        if (isLoading){
            if (totalItemCount > lastItemCount) {
                isLoading = false;
                lastItemCount = totalItemCount;
            }
        }

        // Near the end of the list: request the next page
        if (!isLoading && (totalItemCount - visibleItemCount) <= pastVisibleItems) {
            // Requests only when FastClickUtil.isFastClick() returns true; otherwise this scroll
            // event is skipped.
            if (!FastClickUtil.isFastClick()){
                return;
            }
            loadPage(++page);
            isLoading = true;
        }
    }
}
