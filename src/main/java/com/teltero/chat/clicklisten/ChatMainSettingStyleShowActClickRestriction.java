/*
 * Handles clicks on the style preview screen: the back image finishes the activity that owns the
 * clicked view, and the save text asks the presenter to save the style, while any other id is
 * ignored.
 */
package com.teltero.chat.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.chat.R;

import presenter.ChatMainSettingStyleShowPresenter;

public class ChatMainSettingStyleShowActClickRestriction extends BaseRestrictionOnClick<ChatMainSettingStyleShowPresenter> {

    private static ChatMainSettingStyleShowActClickRestriction instance;

    /**
     * Lazily creates one shared instance under the class lock and returns it on every later call.
     */
    public static synchronized ChatMainSettingStyleShowActClickRestriction getInstance() {
        if (null == instance) {
            instance = new ChatMainSettingStyleShowActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
        } else if (v.getId() == R.id.setting_style_show_save_tv) {
            getPresenter().saveStyle();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);

    }

}
