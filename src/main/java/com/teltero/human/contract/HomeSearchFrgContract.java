/*
 * Defines the search fragment's view and presenter. The presenter loads and refreshes data,
 * searches, and handles banner taps. The View shows banners and tags. Injection differs from the
 * activity contracts only in that the abstract step is an injectComponent overload taking the
 * component.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.BannerEntity;
import com.teltero.been.human.HumanTagEntity;
import com.teltero.human.base.contract.BaseHumanFrgContract$View;

import java.util.List;

/**
 * All hooks are optional and do nothing by default. isKeyboardShown reports false unless a subclass
 * tracks the keyboard.
 */
public class HomeSearchFrgContract {

    public abstract static class View extends BaseHumanFrgContract$View {

        public void showBanners(List<BannerEntity> banners) {}

        public void showTagList(List<HumanTagEntity> tagList) {}

        public void hideKeyboard() {}

        public boolean isKeyboardShown() { return false; }

        public abstract void injectComponent(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Calls the one-argument overload, not this method, so there is no recursion.
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadData();

        void refreshData();

        void search();

        boolean hasSearchText();

        void clearSearchText();

        void handleBannerClick();
    }
}
