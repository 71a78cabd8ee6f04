/*
 * Handles the used-story list fragment. Each row has continue, delete, info and retry buttons, and
 * the row's tag carries the Integer passed to the matching presenter call. The back image calls
 * onBackClick, and a lazily created single instance serves all clicks.
 */
package com.teltero.chat.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseOnClick;
import com.teltero.chat.R;

import presenter.StoryChatUseListFrgPresenter;

public class StoryChatUseListFrgClickRestriction extends BaseOnClick<StoryChatUseListFrgPresenter> {

    private static StoryChatUseListFrgClickRestriction instance;

    private StoryChatUseListFrgClickRestriction() {

    }

    public static synchronized StoryChatUseListFrgClickRestriction getInstance() {
        if (null == instance) {
            instance = new StoryChatUseListFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View v) {
        // Every row branch repeats the same guard: the click is dropped when isLogin() returns
        // true or the tag is null, so the presenter only gets a non-null Integer.
        if (v.getId() == R.id.story_chat_hot_item_continue_rl) {
            //继续聊天
            if (isLogin()) {
                return;
            }
            if (v.getTag() == null) {
                return;
            }
            getPresenter().continueChat((Integer) v.getTag());
        } else if (v.getId() == R.id.story_chat_hot_item_delete_rl) {
            //删除记录
            if (isLogin()) {
                return;
            }
            if (v.getTag() == null) {
                return;
            }
            getPresenter().deleteRecord((Integer) v.getTag());
        } else if (v.getId() == R.id.story_chat_hot_item_info_rl) {
            //条目点击
            if (isLogin()) {
                return;
            }
            if (v.getTag() == null) {
                return;
            }
            getPresenter().onItemClick((Integer) v.getTag());
        } else if (v.getId() == R.id.story_chat_hot_item_retry_rl) {
            //再玩一次点击
            if (isLogin()) {
                return;
            }
            if (v.getTag() == null) {
                return;
            }
            getPresenter().retry((Integer) v.getTag());
        } else if (v.getId() == R.id.base_title_back_img) {
            getPresenter().onBackClick();
        }
    }
}
