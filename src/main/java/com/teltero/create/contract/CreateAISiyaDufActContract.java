package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.create.base.contract.BaseCreateActContract$View;

/**
 * Siya Duf页面 (name, gender, role type and property of a new AI character).
 */
public class CreateAISiyaDufActContract {

    public abstract static class View extends BaseCreateActContract$View {

        /** Redraws the role type and property lists from the character being created. */
        public void refreshCharacter() {
        }

        /** Redraws the gender choice. */
        public void refreshGender() {
        }

        /** Opens the input for a custom gender. */
        public void showCustomGenderInput() {
        }

        /** Opens the input for a custom gender when the gender is custom and none is typed yet; true when opened. */
        public boolean checkCustomGender() {
            return false;
        }

        /** Keeps the custom gender typed and closes the input. */
        public void confirmCustomGender() {
        }

        /** Readies the input for a custom role type. */
        public void prepareTypeInput() {
        }

        /** Opens the input for a custom role type. */
        public void showTypeInput() {
        }

        /** Keeps the custom role type typed. */
        public void confirmTypeInput() {
        }

        /** Readies the input for a custom property. */
        public void preparePropertyInput() {
        }

        /** Opens the input for a custom property. */
        public void showPropertyInput() {
        }

        /** Keeps the custom property typed and closes the input. */
        public void confirmPropertyInput() {
        }

        /** Folds or unfolds the role type list. */
        public void toggleTypeFold() {
        }

        /** Folds or unfolds the property list. */
        public void togglePropertyFold() {
        }

        /** Closes the input and the keyboard. */
        public void closeInput() {
        }

        /** Hides the input panel. */
        public void hideInputLayout() {
        }

        public abstract void setupComponent(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            setupComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadCharacterInfo();

        void loadRoleTypes();

        void loadRoleProperties();

        void selectGender(int gender);

        void selectRoleType(String type);

        void selectRoleProperty(String property);

        void selectFirstTag(String tag);

        void selectSecondTag(String tag);

        void loadMoreSiyaTypes();

        void loadMoreProperties();

        void submitType();

        void submitLanguage();

        void submitCover();

        void selectCover();

        void unfoldTypeList();

        void unfoldPropertyList();

        void confirmName();
    }
}
