package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserBlockEntity;
import com.teltero.user.base.view.BaseUserActivity;

import java.util.List;

/**
 * The characters the user blocked, with pull-to-refresh, load-more and unblocking.
 */
public class UserBlockActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        /** A further page: appended (ends the load-more). */
        public abstract void appendBlockList(List<UserBlockEntity.RowsDTO> rows);

        /** The first page: replaces the rows (ends the refresh). */
        public abstract void showBlockList(List<UserBlockEntity.RowsDTO> rows);

        /** Asks to confirm unblocking the character with this id. */
        public void confirmUnblock(String characterId) {
        }

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void init();

        void refresh();

        void loadMore();

        /** A row's cancel button: its character id, to confirm. */
        void cancelBlock(String vcId);

        void unblock(String vcId);
    }
}
