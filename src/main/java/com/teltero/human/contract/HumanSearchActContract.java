/*
 * Defines the search screen's View and Presenter. The presenter runs a paged search and opens a
 * result by position, which it receives as a String. The view exposes the keyword and search type
 * and takes back results and history entries. The view's injectComponent passes the activity
 * component to inject after the base injection.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.HumanSearchEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

/**
 * @Type 搜索页面反馈
 */
public class HumanSearchActContract {

    public abstract static class View extends BaseHumanActContract$View {

        public abstract void showSearchResult(HumanSearchEntity entity);

        public abstract int getSearchType();

        public abstract String getKeyword();

        /**
         * Unlike the other members, clearing the keyword is optional and does nothing unless
         * overridden.
         */
        public void clearKeyword() {
        }

        public abstract void addSearchHistory(HumanSearchEntity entity);

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            // Runs the base injection before handing the component to this screen's inject.
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        boolean isClickable();

        void search(int page);

        void openHuman(String position);
    }
}
