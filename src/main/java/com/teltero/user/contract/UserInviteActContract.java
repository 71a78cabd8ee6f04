package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.login.AddInviteCodeEntity;
import com.teltero.been.user.UserInviteDetailEntity;
import com.teltero.user.base.view.BaseUserActivity;

import java.util.List;

/**
 * Invites: the user's own code and link, the people invited and their rewards, and an inviter's code added.
 */
public class UserInviteActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        /** The inviter's code typed in, trimmed. */
        public abstract String getInviterCode();

        /** The user's own code as shown. */
        public abstract String getOwnInviteCode();

        public abstract UserInviteDetailEntity getInviteDetail();

        /** The inviter added, or null. */
        public abstract UserInviteDetailEntity.InvitedDataVo.InvitedDataDTO getInvitedItem();

        /** The people invited, as shown. */
        public abstract List<UserInviteDetailEntity.InvitedDataVo.InvitedDataDTO> getInvitedList();

        /** Whether the keyboard is shown. */
        public abstract boolean isKeyboardShown();

        public void showInviteDetail(UserInviteDetailEntity userInviteDetailEntity) {
        }

        /** The server took the inviter's code. */
        public void showInviteCodeResult(AddInviteCodeEntity entity) {
        }

        /** The server refused the inviter's code. */
        public void showInviteError(String info) {
        }

        /** Hides the keyboard. */
        public void hideKeyboard() {
        }

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestInviteDetail();

        void addInviteCode();

        void copyInviteCode();

        void copyInviteLink();

        void receiveReward(Integer position);

        void receiveInputCodeReward();

        void showDescription();

        boolean isRestricted();

        void onRestricted();
    }
}
