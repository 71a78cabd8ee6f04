package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.user.base.view.BaseUserFragment;

import java.util.List;

/**
 * User home page: the profile, balances and the user's characters.
 */
public class UserMainFrgContract {

    public abstract static class View extends BaseUserFragment {
        public abstract void injectComponent(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        /** The displayed id text. */
        public abstract String getUserId();

        public abstract List<UserSiyaEntity.RowsDTO> getVirtualList();

        public abstract void setVirtualList(List<UserSiyaEntity.RowsDTO> virtualCharacters);

        /** Shows the profile saved on the device. */
        public abstract void loadUserInfo();

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Loads the profile and the user's characters from the server. */
        void loadData();

        void onPause();

        void onResume();

        void openIntegral();

        void openKola();

        void openDot();

        void openVipPay();

        void openVirtual();

        void openVirtualImage(int index);

        void openVoice();

        void copyUserId();
    }
}
