/*
 * Forwards taps on a row of the user's own list to its presenter; the private constructor and
 * synchronized getInstance() keep a single shared instance.
 */
package com.teltero.chat.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseOnClick;
import com.teltero.chat.R;

import presenter.MineListPresenter;

public class StoryChangeMineListFrgClickRestriction extends BaseOnClick<MineListPresenter> {

    private static StoryChangeMineListFrgClickRestriction instance;

    private StoryChangeMineListFrgClickRestriction() {

    }

    public static synchronized StoryChangeMineListFrgClickRestriction getInstance() {
        if (null == instance) {
            instance = new StoryChangeMineListFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View v) {
        // The row id is the same one the other story-change lists use, and its tag must hold an
        // Integer for the cast below.
        if (v.getId() == R.id.story_change_recommend_item_layout) {
            //条目点击
            getPresenter().onItemClick((Integer) v.getTag());
        }
    }

}
