package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.user.base.view.BaseUserActivity;

/**
 * Profile edit: photo, name, owner ID, gender, age, job and feeling, saved at the server.
 */
public class UserProfileActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract Object getPresenter();

        /** Enables saving while the name and ID are filled in, and shows the name's clear icon. */
        public abstract void showBirthdayPicker();

        /** Shows the uploaded photo. */
        public abstract void showGender(String imgPath);

        /** Fills the fields again from the profile saved on the device. */
        public void clearInputs() {
        }

        /** Shows the gender picked. */
        public abstract void showFieldUpdated(int gender, String customizeGender);

        /** Shows why the ID is refused. */
        public abstract void showAvatar(String errorTip);

        /** Empties the name field. */
        public abstract void showSaveSuccess();

        /** The custom gender text. */
        public abstract String getGender();

        public abstract int getGenderIndex();

        /** The feeling field. */
        public abstract String getNickname();

        /** The job field. */
        public abstract String getBirthday();

        /** The age field. */
        public abstract String getAvatarUrl();

        /** The ID typed in, or "" when it is unchanged or can't be changed. */
        public abstract String getPhoneNumber();

        /** The name, trimmed. */
        public abstract String getIntro();

        /** Whether the keyboard is shown. */
        public abstract boolean hasAvatar();

        /** Hides the keyboard. */
        public void onProfileRefresh() {
        }

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent(getActivityComponent());
        }

        public abstract void injectComponent(ActivityComponent activityComponent);
    }

    public interface Presenter {
        void loadGender(String gender);

        void onViewResume(boolean resumed);

        void handleSelectedImage(String imagePath);

        void handleActivityResult(int requestCode, int resultCode, android.content.Intent data);

        void onInputChanged();

        void clearName();

        void choosePhoto();

        void chooseGender();

        void saveProfile();

        void hideKeyboard();
    }
}
