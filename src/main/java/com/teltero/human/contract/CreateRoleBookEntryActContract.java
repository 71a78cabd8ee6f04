/*
 * Declares the roles for creating or editing a role book entry. The abstract View supplies no-op
 * and empty defaults for the form's state, so a concrete activity overrides only what it shows. It
 * injects itself from the activity component after the base injection step. The Presenter reacts
 * to back, submit, delete and the NSFW switch.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.human.base.contract.BaseHumanActContract$View;

/** 人类角色创建 */
public class CreateRoleBookEntryActContract {

    public abstract static class View extends BaseHumanActContract$View {

        /**
         * Unless a subclass overrides them, every flag is false and every getter returns an empty
         * string, never null.
         */
        public boolean isKeyboardShown() { return false; }
        public void hideKeyboard() {}
        public boolean isInputValid() { return false; }
        public void confirmExit() {}
        public void showDeleteDialog() {}
        public void toggleNsfw() {}
        public String getVcId() { return ""; }
        public String getRoleDesc() { return ""; }
        public boolean isNsfwOpen() { return false; }
        public String getRoleName() { return ""; }
        public String getRoleId() { return ""; }
        public boolean isEditMode() { return false; }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Runs after the base class's step, so the subclass injects last.
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        boolean isKeyboardShown();

        void hideKeyboard();

        void onBackClick();

        void onSubmitClick();

        void onNswfOpenClick();

        void onDeleteClick();

        void deleteEntry();
    }
}
