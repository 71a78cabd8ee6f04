/*
 * Defines the search screen's view and presenter. The presenter loads tags, runs searches and
 * checks or clears the search text. The abstract View receives tags and reports the keyword and
 * keyboard state, all with do-nothing defaults. Its injectComponent adds the subclass's own inject
 * after the base step.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.HumanTagEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

import java.util.List;

/** 人类搜索界面 */
public class HomeSearchActContract {

    public abstract static class View extends BaseHumanActContract$View {

        /**
         * All hooks do nothing by default. getKeyword returns an empty string rather than null unless
         * overridden.
         */
        public void showTags(List<HumanTagEntity> tags) {}
        public String getKeyword() { return ""; }
        public boolean isKeyboardShown() { return false; }
        public void hideKeyboard() {}

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadTags();

        void search();

        boolean hasSearchText();

        void clearSearchText();
    }
}
