/*
 * Declares the role book fragment's View and Presenter. The presenter starts, resumes, adds a role
 * book, edits or opens a role by position, and handles the private option. The view shows user
 * info and the role list, expands a role and shows a private dialog. Only injectDependencies and
 * getPresenter need implementing, and injectComponent runs the base injection before handing over
 * the activity component.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.UserHumanRoleItem;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.base.contract.BaseHumanFrgContract$View;

import java.util.List;

/**
 * All hooks are optional and do nothing by default.
 */
public class UserHumanRoleBookFrgContract {

    public abstract static class View extends BaseHumanFrgContract$View {

        public void showUserInfo(UserHumanDetailsEntity entity) {
        }

        public void showRoleList(List<UserHumanRoleItem> list) {
        }

        public void showPrivateDialog() {
        }

        public void toggleRoleExpanded(int position) {
        }

        public List<UserHumanRoleItem> getRoleList() {
            // Defaults to null rather than an empty list, so callers must null-check the result.
            return null;
        }

        public abstract void injectDependencies(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectDependencies(getActivityComponent());
        }
    }

    public interface Presenter {
        void start();

        void resume();

        void addRoleBook();

        void editRole(int position);

        void onRoleItemClick(int position);

        void onPrivateClick();
    }
}
