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
        public abstract void updateSaveEnabled();

        /** Shows the uploaded photo. */
        public abstract void showPhoto(String imgPath);

        /** Fills the fields again from the profile saved on the device. */
        public void reloadSavedProfile() {
        }

        /** Shows the gender picked. */
        public abstract void showGender(int gender, String customizeGender);

        /** Shows why the ID is refused. */
        public abstract void showIdError(String errorTip);

        /** Empties the name field. */
        public abstract void clearName();

        /** The custom gender text. */
        public abstract String getCustomGender();

        public abstract int getGenderIndex();

        /** The feeling field. */
        public abstract String getAffectiveState();

        /** The job field. */
        public abstract String getOccupation();

        /** The age field. */
        public abstract String getAge();

        /** The ID typed in, or "" when it is unchanged or can't be changed. */
        public abstract String getOwnerId();

        /** The name, trimmed. */
        public abstract String getNickname();

        /** Whether the keyboard is shown. */
        public abstract boolean isKeyboardShown();

        /** Hides the keyboard. */
        public void hideKeyboard() {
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
