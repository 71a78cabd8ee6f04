/*
 * Pairs the points exchange fragment with its presenter. The presenter loads the goods list and
 * handles a row click by the item's id. The fragment shows the list or an error message through
 * hooks that do nothing unless overridden.
 */
package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserIntegralExchangeEntity;
import com.teltero.user.base.view.BaseUserFragment;

import java.util.List;

/**
 * The goods points can be exchanged for.
 */
public class UserIntegralExchangeFrgContract {

    public abstract static class View extends BaseUserFragment {
        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        public void showExchangeList(List<UserIntegralExchangeEntity.RowsDTO> rowsDtoList) {
        }

        /** The goods can't be had: tells so. */
        public void showExchangeError(String msg) {
        }

        /**
         * Runs the base injection, then lets the subclass inject itself with the activity
         * component.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void start();

        void loadExchangeList();

        void onExchangeItemClick(String id);
    }
}
