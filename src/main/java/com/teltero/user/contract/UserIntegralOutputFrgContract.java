package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserIntegralHistoryItemEntity;
import com.teltero.user.base.view.BaseUserFragment;

import java.util.List;

/**
 * Points out (the user's spending), a page at a time.
 */
public class UserIntegralOutputFrgContract {

    public abstract static class View extends BaseUserFragment {
        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        /** Adds a further page. */
        public void appendOutputList(List<UserIntegralHistoryItemEntity.RowsDTO> rowsDtoList) {
        }

        /** Shows the first page in place of the list; none shows the empty hint. */
        public void showOutputList(List<UserIntegralHistoryItemEntity.RowsDTO> rowsDtoList) {
        }

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void start();

        void loadOutputList();

        void loadMoreOutput();
    }
}
