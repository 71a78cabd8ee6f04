/*
 * Maps clicks on the chat settings screen to ChatMainSettingPresenter actions by view id. The back
 * image finishes the hosting activity through ActivityHelper, and every other matched id calls
 * exactly one presenter method; unmatched ids do nothing. getInstance() creates a shared instance
 * on first use, although the class keeps Java's default public constructor.
 */
package com.teltero.chat.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.chat.R;

import presenter.ChatMainSettingPresenter;

/**
 * 聊天应用-设置
 */
public class ChatMainSettingActClickRestriction extends BaseRestrictionOnClick<ChatMainSettingPresenter> {
    private static ChatMainSettingActClickRestriction instance = null;

    /**
     * Synchronized lazy creation, so concurrent first calls get the same instance.
     */
    public static synchronized ChatMainSettingActClickRestriction getInstance() {
        if (instance == null) {
            instance = new ChatMainSettingActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {
            // The view's context is cast to Activity, so the back view must be inflated with an
            // Activity context for this cast to succeed.
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.chat_main_setting_user_sub_iv) {
            getPresenter().onUserSubscribeClick();
        } else if (view.getId() == R.id.chat_main_setting_chat_top_open_iv) {
            getPresenter().toggleChatTop();
        } else if (view.getId() == R.id.chat_main_setting_chat_content_open_iv) {
            getPresenter().toggleChatContent();
        } else if (view.getId() == R.id.chat_main_setting_member_chat_bg_ll) {
            getPresenter().openChatBackground();
        } else if (view.getId() == R.id.chat_main_setting_member_mask_ll) {
            getPresenter().openMask();
        } else if (view.getId() == R.id.chat_main_setting_member_fetter_ll) {
            getPresenter().openFetter();
        } else if (view.getId() == R.id.chat_main_setting_member_history_ll) {
            getPresenter().openHistory();
        } else if (view.getId() == R.id.chat_main_setting_init_chat_tv) {
            getPresenter().initChat();
        } else if (view.getId() == R.id.chat_main_setting_user_info_ll) {
            getPresenter().openUserInfo();
        } else if (view.getId() == R.id.chat_main_setting_nature_chat_open_iv) {
            getPresenter().toggleNatureChat();
        } else if (view.getId() == R.id.chat_main_setting_iv) {
            getPresenter().onSettingClick();
        }else if (view.getId() == R.id.chat_main_setting_chat_hide_ll) {
            getPresenter().hideChat();
        }else if (view.getId() == R.id.chat_main_setting_chat_unfold_open_iv) {
            getPresenter().toggleChatUnfold();
        }else if (view.getId() == R.id.chat_main_setting_search_ll) {
            getPresenter().openSearch();
        }else if (view.getId() == R.id.chat_main_setting_chat_recover_ll) {
            getPresenter().recoverChat();
        }else if (view.getId() == R.id.chat_main_setting_chat_expend_hint_open_iv) {
            getPresenter().toggleExpendHint();
        }else if (view.getId() == R.id.chat_main_setting_member_style_ll) {
            getPresenter().openStyle();
        }else if (view.getId() == R.id.chat_main_setting_model_ll) {
            getPresenter().openModel();
        }
    }

    /**
     * Adds nothing beyond the base item-click handling, and the position is not forwarded to the
     * presenter.
     */
    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }

}
