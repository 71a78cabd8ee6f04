package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.user.base.view.BaseUserActivity;

/**
 * User settings: sign-in data, languages, cache, block list, agreements, log out and log off.
 */
public class UserMainActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        /** Shows the chat language's name. */
        public abstract void showChatLanguage(String languageName);

        /** Shows the profile saved on the device again. */
        @Override
        public abstract void showLoading();

        /** Shows the cache size again. */
        public abstract void showCacheSize();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void updateUserInfo(UserInfoEntity userInfo);

        void logout();

        void showLoginPhone();

        void showLoginEmail();

        void showInterfaceLanguage();

        void showChatLanguage();

        void changeLanguage(String language);

        void clearCache();

        void openBlockList();

        void openGuide();
    }
}
