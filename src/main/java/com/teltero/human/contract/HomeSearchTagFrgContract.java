/*
 * Defines the roles for a tag's result grid. The presenter refreshes and pages through items by
 * tag id and handles chat and voice taps. The View must display items, errors and further pages.
 * The fragment injects itself through a one-argument injectComponent overload called after the
 * base step.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.HumanTagForHumanEntity;
import com.teltero.human.base.contract.BaseHumanFrgContract$View;

import java.util.List;

public class HomeSearchTagFrgContract {

    public abstract static class View extends BaseHumanFrgContract$View {

        /**
         * The item, error and more-items hooks are abstract, so every tag fragment must implement
         * them.
         */
        public abstract void showTagItems(List<HumanTagForHumanEntity.RowsDTO> tagItems);
        public abstract void showTagError();
        /**
         * The grid uses 6 columns unless a subclass overrides this.
         */
        public int getSpanCount() { return 6; }
        public abstract void showMoreTags(List<HumanTagForHumanEntity.RowsDTO> rows);
        public boolean isKeyboardShown() { return false; }
        public void hideKeyboard() {}

        public abstract void injectComponent(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Calls the overload that takes the component, not this method again.
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        void refreshTags(String tagId);

        void loadMoreTags(String tagId);

        boolean isEditMode();

        void exitEditMode();

        void onChatClick(String json);

        /**
         * Uses the fully qualified Android View because the nested class in this contract is also
         * named View.
         */
        void onVoiceClick(String url, android.view.View voiceView);
    }
}
