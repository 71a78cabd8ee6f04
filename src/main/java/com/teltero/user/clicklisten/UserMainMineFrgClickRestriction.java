/*
 * Handles the fragment listing the user's own items. The reset icon asks the presenter to create a
 * character, and back goes through presenter.goBack instead of finishing an activity here. Item
 * clicks and tagged short clicks open an item by position, and pull-to-refresh reloads through the
 * presenter.
 */
package com.teltero.user.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

import presenter.UserMainMinePresenter;

public class UserMainMineFrgClickRestriction extends BaseRestrictionOnClick<UserMainMinePresenter> implements LongClickUtils.ViewLongClick {
    private static UserMainMineFrgClickRestriction instance;

    public static synchronized UserMainMineFrgClickRestriction getInstance() {
        if (null == instance) {
            instance = new UserMainMineFrgClickRestriction();
        }
        return instance;
    }

    private UserMainMineFrgClickRestriction() {
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.story_chat_main_reset_iv) {
            getPresenter().createCharacter();
        } else if (view.getId() == R.id.base_title_back_img) {
            getPresenter().goBack();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
        // The adapter position goes to openItem unchanged, the same method that short clicks use
        // with a tag.
        getPresenter().openItem(position);
    }

    @Override
    public void clickRemove(boolean isRemove) {

    }

    @Override
    public void onLongClick(View view) {
        ((TELTEROTextView)view).openCopyText();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        //下拉刷新
        getPresenter().refresh();
    }

    @Override
    public void onShortClick(View view) {
        LongClickUtils.ViewLongClick.super.onShortClick(view);

        // Only views with a tag open an item, and that tag must be an Integer position.
        if (null != view.getTag()){
            getPresenter().openItem((Integer) view.getTag());
        }


    }

}
