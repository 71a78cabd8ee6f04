/*
 * Sends the chat search screen's keyboard action and clicks to its presenter. The keyboard's
 * search action starts a search. A view click goes to the presenter's interception handler first;
 * only when that declines does it close the screen or open a result row by the Integer in the
 * row's tag.
 */
package com.teltero.chat.clicklisten;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.chat.R;

import presenter.ChatSearchPresenter;

public class ChatSearchActClickRestriction extends BaseRestrictionOnClick<ChatSearchPresenter> implements TextView.OnEditorActionListener {

    private static ChatSearchActClickRestriction instance;

    public static synchronized ChatSearchActClickRestriction getInstance() {
        if (null == instance) {
            instance = new ChatSearchActClickRestriction();
        }
        return instance;
    }

    /**
     * Returning true only for IME_ACTION_SEARCH marks that action as consumed; other actions
     * return false, so the editor's default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //按下回车键
            getPresenter().search();
        }
        return actionId == EditorInfo.IME_ACTION_SEARCH;
    }

    @Override
    protected void onViewClick(View v) {
        // This check comes before any id test, so while it returns true every click, back
        // included, goes to handleInterceptedClick instead.
        if (getPresenter().shouldInterceptClick()) {
            getPresenter().handleInterceptedClick();
        } else {
            if (v.getId() == R.id.chat_search_result_back_iv || v.getId() == R.id.chat_search_result_search_tv) {
                //返回和搜索
                ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
            } else if (v.getId() == R.id.chat_search_item_layout) {
                //条目点击
                if (v.getTag() == null) {
                    return;
                }
                getPresenter().onItemClick((Integer) v.getTag());
            }
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);

    }

}
