/*
 * Forwards taps on a follow-list row to its presenter; the private constructor and synchronized
 * getInstance() keep a single shared instance.
 */
package com.teltero.chat.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseOnClick;
import com.teltero.chat.R;

import presenter.FollowListPresenter;

public class StoryChangeFollowListFrgClickRestriction extends BaseOnClick<FollowListPresenter> {

    private static StoryChangeFollowListFrgClickRestriction instance;

    private StoryChangeFollowListFrgClickRestriction() {

    }

    public static synchronized StoryChangeFollowListFrgClickRestriction getInstance() {
        if (null == instance) {
            instance = new StoryChangeFollowListFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View v) {
        // The row's tag must hold an Integer, since any other tag type makes this cast throw
        // ClassCastException.
        if (v.getId() == R.id.story_change_recommend_item_layout) {
            //条目点击
            getPresenter().onItemClick((Integer) v.getTag());
        }
    }

}
