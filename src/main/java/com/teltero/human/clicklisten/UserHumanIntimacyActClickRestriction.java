/*
 * Singleton click handler for the user intimacy screen. The back image finishes the activity, the
 * lock row calls onLockClick, and an item row passes its Integer tag to onItemClick.
 */
package com.teltero.human.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.human.R;

import presenter.UserHumanIntimacyPresenter;

public class UserHumanIntimacyActClickRestriction extends BaseRestrictionOnClick<UserHumanIntimacyPresenter> {
    /**
     * Lazily built in getInstance and kept for the life of the class.
     */
    private static UserHumanIntimacyActClickRestriction instance = null;

    /**
     * 设置单例的构造器私有化
     */
    private UserHumanIntimacyActClickRestriction() {
    }

    /**
     * 单例的获取方法
     *
     * @return UserHumanIntimacyActClickRestriction
     */
    public static synchronized UserHumanIntimacyActClickRestriction getInstance() {
        if (instance == null) {
            instance = new UserHumanIntimacyActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {//返回键
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_human_intimacy_lock_ll) {//解锁规则
            getPresenter().onLockClick();
        } else if (view.getId() == R.id.user_human_intimacy_item_layout_rl) {//item点击
            // Rows without a tag are ignored, so the cast below never sees null.
            if (view.getTag() == null) {
                return;
            }
            // The non-null tag must be an Integer or the cast fails.
            getPresenter().onItemClick((Integer) view.getTag());
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }
}
