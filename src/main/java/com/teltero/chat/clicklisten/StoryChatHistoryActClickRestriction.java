/*
 * Handles taps and long presses on the story chat history screen. Row gestures arrive through
 * LongClickUtils.ViewLongClick, and toolbar buttons arrive through onViewClick. The presenter's
 * mode splits row gestures: in mode 0 only a long press on a result row reaches the presenter, and
 * in any other mode only short presses on result rows and the select row do. Each passes the row's
 * Integer tag and the view itself.
 */
package com.teltero.chat.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.chat.R;

import presenter.StoryChatHistoryPresenter;

public class StoryChatHistoryActClickRestriction extends BaseRestrictionOnClick<StoryChatHistoryPresenter> implements LongClickUtils.ViewLongClick {

    private static StoryChatHistoryActClickRestriction instance;

    public static synchronized StoryChatHistoryActClickRestriction getInstance() {
        if (null == instance) {
            instance = new StoryChatHistoryActClickRestriction();
        }
        return instance;
    }

    @Override
    public void clickRemove(boolean z) {

    }

    @Override
    public void onLongClick(View view) {
        // A gesture is dropped when isLogin() returns true or the view has no tag, so the Integer
        // cast below never sees null.
        if (isLogin()) {
            return;
        }
        if (view.getTag() == null) {
            return;
        }
        if (view.getId() == R.id.story_chat_history_item_result_rl) {
            // Long presses act only in mode 0; in other modes they are ignored and short presses
            // handle rows instead.
            if (getPresenter().getMode() == 0) {
                getPresenter().onItemLongClick((Integer) view.getTag(), view);
            }
        } else if (view.getId() == R.id.story_chat_history_item_user_result_rl) {
            if (getPresenter().getMode() == 0) {
                getPresenter().onItemLongClick((Integer) view.getTag(), view);
            }
        } else if (view.getId() == R.id.story_chat_history_item_virtual_result_rl) {
            if (getPresenter().getMode() == 0) {
                getPresenter().onItemLongClick((Integer) view.getTag(), view);
            }
        }
    }

    @Override
    public void onShortClick(View view) {
        // The interface's default onShortClick runs first, before the login and tag checks, so it
        // runs even for clicks this method then drops.
        LongClickUtils.ViewLongClick.super.onShortClick(view);
        if (isLogin()) {
            return;
        }
        if (view.getTag() == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onShortClick点击：");
        sb.append(view.getTag());
        if (view.getId() == R.id.story_chat_history_item_result_rl) {
            // Short presses act only outside mode 0, the reverse of onLongClick, so in any mode
            // only one of onItemShortClick and onItemLongClick can be reached.
            if (getPresenter().getMode() != 0) {
                getPresenter().onItemShortClick((Integer) view.getTag(), view);
            }
        } else if (view.getId() == R.id.story_chat_history_item_user_result_rl) {
            if (getPresenter().getMode() != 0) {
                getPresenter().onItemShortClick((Integer) view.getTag(), view);
            }
        } else if (view.getId() == R.id.story_chat_history_item_virtual_result_rl) {
            if (getPresenter().getMode() != 0) {
                getPresenter().onItemShortClick((Integer) view.getTag(), view);
            }
        } else if (view.getId() == R.id.story_chat_history_item_select_ll) {
            if (getPresenter().getMode() != 0) {
                getPresenter().onItemShortClick((Integer) view.getTag(), view);
            }
        }
    }


    @Override
    protected void onViewClick(View v) {
        // The back image and the bottom back row both finish the activity; cancel, delete and
        // share go to the presenter with no checks here.
        if (v.getId() == R.id.base_title_back_img || v.getId() == R.id.story_chat_history_bot_back_ll) {
            //返回
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
        } else if (v.getId() == R.id.story_chat_history_cancel_ll) {
            //取消
            getPresenter().cancel();
        } else if (v.getId() == R.id.story_chat_history_delete_ll) {
            //删除
            getPresenter().delete();
        } else if (v.getId() == R.id.story_chat_history_share_ll) {
            //分享
            getPresenter().share();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);

    }

}
