/*
 * Routes taps on the role-book screen to RoleBookPresenter by view id, through one lazily created
 * shared instance. The item and edit views must carry an Integer tag, which is cast directly
 * before it is passed to the presenter.
 */
package com.teltero.human.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.human.R;

import presenter.RoleBookPresenter;

public class UserHumanRoleBookFrgClickRestriction extends BaseRestrictionOnClick<RoleBookPresenter> {

    private static UserHumanRoleBookFrgClickRestriction instance;

    /**
     * Synchronized lazy creation, so concurrent callers get the same instance.
     */
    public static synchronized UserHumanRoleBookFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new UserHumanRoleBookFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if(view.getId() == R.id.user_role_book_add_ll){
            getPresenter().addRoleBook();
        }else if(view.getId() == R.id.user_human_role_item_layout){
            // The tag is cast to Integer, so a tag of any other type throws ClassCastException,
            // while a null tag just ends the click.
            if(view.getTag() == null)return;
            getPresenter().onRoleItemClick((Integer) view.getTag());
        }else if(view.getId() == R.id.user_human_role_item_edit_iv){
            if(view.getTag() == null)return;
            getPresenter().editRole((Integer) view.getTag());
        }else if(view.getId() == R.id.user_human_role_item_private_iv){
            // The private toggle needs no tag.
            getPresenter().onPrivateClick();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        // This only delegates to the base class, and item clicks reach no presenter method.
        super.onViewItemClick(position);
    }

    /**
     * The private constructor forces callers to go through getInstance.
     */
    private UserHumanRoleBookFrgClickRestriction() {

    }
}
