/*
 * Forwards taps on a recommend-list row to its presenter; the private constructor and synchronized
 * getInstance() keep a single shared instance.
 */
package com.teltero.chat.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseOnClick;
import com.teltero.chat.R;

import presenter.RecommendListPresenter;

public class StoryChangeRecommendListFrgClickRestriction extends BaseOnClick<RecommendListPresenter> {

    private static StoryChangeRecommendListFrgClickRestriction instance;

    private StoryChangeRecommendListFrgClickRestriction() {

    }

    public static synchronized StoryChangeRecommendListFrgClickRestriction getInstance() {
        if (null == instance) {
            instance = new StoryChangeRecommendListFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View v) {
        // The row's tag must hold an Integer, since any other tag type makes the cast below throw
        // ClassCastException.
        if (v.getId() == R.id.story_change_recommend_item_layout) {
            //条目点击
            getPresenter().onItemClick((Integer) v.getTag());
        }
    }

}
