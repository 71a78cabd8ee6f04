/*
 * Declares the two sides of the search result screen, whose rows are HumanSearchEntity.RowsDTO.
 * Every View hook except inject and getPresenter has a default that does nothing or returns a
 * fixed value, so a subclass overrides only what it shows. Injection runs the base step first,
 * then hands getActivityComponent() to inject.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.HumanSearchEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果界面
 */
public class HomeSearchResultActContract {

    public abstract static class View extends BaseHumanActContract$View {

        public void showResults(List<HumanSearchEntity.RowsDTO> rows) {
        }

        public String getSearchKeyword() {
            return "";
        }

        public List<HumanSearchEntity.RowsDTO> getResultList() {
            // Returns a fresh empty list on each call, so adding to it changes no shown results.
            return new ArrayList<>();
        }

        public boolean isKeyboardShown() {
            // Defaults to false, so without an override the keyboard always reads as hidden.
            return false;
        }

        public void hideKeyboard() {
        }

        public void appendResults(List<HumanSearchEntity.RowsDTO> rows) {
        }

        public void showEmptyResult() {
        }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void refresh();

        void loadMore();

        void search();

        boolean isSelectMode();

        void exitSelectMode();

        void onItemClick(Integer position);
    }
}
