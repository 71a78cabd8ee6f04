/*
 * Routes clicks on the chat style settings screen to its presenter: the back image closes the
 * activity, nine color rows pick a style color by number, and the title-bar button and save text
 * forward to the presenter. One lazily created instance is shared, and it reaches the presenter
 * through the base class's getPresenter(), so a presenter must be attached before any click
 * arrives.
 */
package com.teltero.chat.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.chat.R;

import presenter.ChatMainSettingStylePresenter;

public class ChatMainSettingStyleActClickRestriction extends BaseRestrictionOnClick<ChatMainSettingStylePresenter> {

    private static ChatMainSettingStyleActClickRestriction instance;

    /**
     * Synchronized so two threads can't both see a null instance and each build one; the first
     * call creates it and every later call returns that same object.
     */
    public static synchronized ChatMainSettingStyleActClickRestriction getInstance() {
        if (null == instance) {
            instance = new ChatMainSettingStyleActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View v) {
        // The view's context is cast to Activity, so a view whose context is not an Activity would
        // make this cast throw ClassCastException.
        if (v.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
        } else if (v.getId() == R.id.setting_style_color_ll_1) {
            // Each color row passes its own 1-based number, from 1 for setting_style_color_ll_1 up
            // to 9 for setting_style_color_ll_9; ids that match no branch do nothing.
            getPresenter().selectStyleColor(1);
        } else if (v.getId() == R.id.setting_style_color_ll_2) {
            getPresenter().selectStyleColor(2);
        } else if (v.getId() == R.id.setting_style_color_ll_3) {
            getPresenter().selectStyleColor(3);
        } else if (v.getId() == R.id.setting_style_color_ll_4) {
            getPresenter().selectStyleColor(4);
        } else if (v.getId() == R.id.setting_style_color_ll_5) {
            getPresenter().selectStyleColor(5);
        } else if (v.getId() == R.id.setting_style_color_ll_6) {
            getPresenter().selectStyleColor(6);
        } else if (v.getId() == R.id.setting_style_color_ll_7) {
            getPresenter().selectStyleColor(7);
        } else if (v.getId() == R.id.setting_style_color_ll_8) {
            getPresenter().selectStyleColor(8);
        } else if (v.getId() == R.id.setting_style_color_ll_9) {
            getPresenter().selectStyleColor(9);
        } else if (v.getId() == R.id.title_bar_right_new_tv) {
            getPresenter().onTitleNewClick();
        } else if (v.getId() == R.id.setting_style_save_tv) {
            getPresenter().saveStyle();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);

    }

}
