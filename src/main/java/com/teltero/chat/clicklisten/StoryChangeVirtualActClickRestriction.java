/*
 * Routes clicks on the screen that swaps the virtual character: the close icon and top text finish
 * the activity, three tab rows switch the presenter between its lists, and the change text asks
 * the presenter to change the character.
 */
package com.teltero.chat.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.chat.R;

import presenter.StoryChangeVirtualPresenter;

public class StoryChangeVirtualActClickRestriction extends BaseRestrictionOnClick<StoryChangeVirtualPresenter> {

    private static StoryChangeVirtualActClickRestriction instance;

    public static synchronized StoryChangeVirtualActClickRestriction getInstance() {
        if (null == instance) {
            instance = new StoryChangeVirtualActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View v) {
        // Close icon and top text both end the screen the same way. The tab rows below pass fixed
        // list numbers, 0 for recommend, 1 for follow and 2 for mine, and these numbers are all
        // that tells the presenter which list to show.
        if (v.getId() == R.id.story_change_virtual_close_iv || v.getId() == R.id.story_change_virtual_top_tv) {
            //关闭
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
        } else if (v.getId() == R.id.story_change_virtual_recommend_ll) {
            //推荐列表
            getPresenter().switchList(0);
        } else if (v.getId() == R.id.story_change_virtual_follow_ll) {
            //关注列表
            getPresenter().switchList(1);
        } else if (v.getId() == R.id.story_change_virtual_mine_ll) {
            //我的列表
            getPresenter().switchList(2);
        } else if (v.getId() == R.id.story_change_virtual_change_tv) {
            //更换角色
            getPresenter().changeVirtual();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);

    }

}
