package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserInviteDetailEntity;
import com.teltero.chat.base.contract.BaseChatActContract$View;

/**
 * Sharing picked lines of a story play: as an image saved to the gallery, or as the user's invite link.
 */
public class StoryChatShareActContract {

    /**
     * The activity must override showInviteDetail, or the details are dropped.
     */
    public abstract static class View extends BaseChatActContract$View implements InviteShareView {
        public void showInviteDetail(UserInviteDetailEntity userInviteDetailEntity) {
        }

        public abstract void inject(ActivityComponent activityComponent);

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Reads the user's invite link, which the share carries. */
        void loadData();

        /** True when the image may be written to the gallery. */
        boolean canSaveToGallery();

        void copyLink(String link);

        /** Offers the link to the other apps that take text. */
        void shareMore(String link);
    }
}
