/*
 * Routes clicks in the hot story list fragment to its presenter. Row clicks pass the row's tag as
 * an Integer to onItemClick, and the back and use buttons forward with no arguments.
 */
package com.teltero.chat.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseOnClick;
import com.teltero.chat.R;

import presenter.StoryChatHotListFrgPresenter;

public class StoryChatHotListFrgClickRestriction extends BaseOnClick<StoryChatHotListFrgPresenter> {

    private static StoryChatHotListFrgClickRestriction instance;

    private StoryChatHotListFrgClickRestriction() {

    }

    public static synchronized StoryChatHotListFrgClickRestriction getInstance() {
        if (null == instance) {
            instance = new StoryChatHotListFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View v) {
        // Two ids open a row, the start button and the row layout itself. Both are dropped when
        // isLogin() returns true or the tag is null, and these checks run before the Integer cast.
        if (v.getId() == R.id.story_chat_hot_item_start_rl || v.getId() == R.id.story_chat_hot_item_baselayout) {
            //条目点击
            if (isLogin()) {
                return;
            }
            if (v.getTag() == null) {
                return;
            }
            getPresenter().onItemClick((Integer) v.getTag());
        } else if (v.getId() == R.id.base_title_back_img) {
            getPresenter().onBackClick();
        } else if (v.getId() == R.id.story_chat_hot_list_use_iv) {
            getPresenter().onUseClick();
        }
    }
}
