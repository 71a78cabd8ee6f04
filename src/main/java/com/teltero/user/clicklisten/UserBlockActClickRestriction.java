/*
 * Singleton click handler for the block list: the title back button finishes the hosting activity,
 * and a row's cancel control asks the presenter to cancel the block named by the view's tag.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.users.R;

import presenter.UserBlockPresenter;

public class UserBlockActClickRestriction extends BaseRestrictionOnClick<UserBlockPresenter> {

    private UserBlockActClickRestriction() {
    }
    private static UserBlockActClickRestriction instance;
    /**
     * Lazily creates the single shared instance under a class lock.
     */
    public static synchronized UserBlockActClickRestriction getSingleton() {
        if (instance == null) {
            instance = new UserBlockActClickRestriction();
        }
        return instance;
    }
    @Override
    protected void onViewClick(@NonNull View view) {
        if (view.getId() == R.id.base_title_back_img) {
            // 返回
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_block_item_cancel_rl) {
            // 取消
            if(view.getTag() == null){
                return;
            }
            // The tag must be a String; any other type throws ClassCastException here.
            String tag = (String) view.getTag();
            getPresenter().cancelBlock(tag);
        }
    }
}
