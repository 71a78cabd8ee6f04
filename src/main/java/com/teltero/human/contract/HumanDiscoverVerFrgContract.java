/*
 * Defines the discover list's roles. The presenter loads, refreshes and pages the list, or takes
 * one handed to it. The View shows the entries with refresh and more-data flags, like states and
 * per-row follow errors. Injection adds the subclass's inject after the base step.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.HumanDiscoverChatEntity;
import com.teltero.human.base.contract.BaseHumanFrgContract$View;

import java.util.List;

/**
 * @Type 探索
 */
public class HumanDiscoverVerFrgContract {

    public abstract static class View extends BaseHumanFrgContract$View {

        public void showEmptyView(boolean show) {
        }

        public void showLoading(boolean show) {
        }

        public void showRefreshState(boolean finishRefresh, boolean finishLoadMore) {

        }

        public void showDiscoverChats(List<HumanDiscoverChatEntity> models, boolean isRefresh, boolean hasMore) {
        }

        /**
         * Like, follow and unfollow results are addressed by list position, so a view can update
         * just that row.
         */
        public void updateLikeState(int position, boolean liked) {

        }

        public void onUnfollowError(int position, String error) {
        }

        public void onFollowError(int position, String error) {
        }

        /**
         * The only abstract member, so every discover view must supply its own load; the callbacks
         * above default to doing nothing.
         */
        public abstract void loadDiscoverChats();

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadDiscoverList();

        void refreshDiscoverList();

        void loadMoreDiscoverList();

        void setDiscoverList(List<HumanDiscoverChatEntity> list);
    }
}
