package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.human.base.contract.BaseHumanActContract$View;

/** 人类角色创建 */
public class CreateRoleBookEntryActContract {

    public abstract static class View extends BaseHumanActContract$View {

        /**
         * Unless a subclass overrides them, no field is required and every getter returns an empty
         * string, never null.
         */
        public boolean isNameRequired() { return false; }
        public void clearInput() {}
        public boolean isCoverRequired() { return false; }
        public void hideKeyboard() {}
        public void showError() {}
        public void onSaveSuccess() {}
        public String getTitleHint() { return ""; }
        public String getContentHint() { return ""; }
        public boolean isDraftSaved() { return false; }
        public String getRoleName() { return ""; }
        public String getRoleDescription() { return ""; }
        public boolean isPrivate() { return false; }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        boolean isEditMode();

        void exitEditMode();

        void onBackClick();

        void onSubmitClick();

        void onNswfOpenClick();

        void onDeleteClick();

        void deleteEntry();
    }
}
