/*
 * Singleton click handler for the collection screen. Apart from the back button, which finishes
 * the hosting activity, each recognised view id forwards to a matching presenter method. The
 * full-image click passes the view's tag along as text.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.users.R;

import presenter.UserCollectPresenter;

public class UserCollectActClickRestriction extends BaseRestrictionOnClick<UserCollectPresenter> {

    private UserCollectActClickRestriction() {
    }
    private static UserCollectActClickRestriction instance;
    /**
     * Lazily creates the single shared instance under a class lock.
     */
    public static synchronized UserCollectActClickRestriction getSingleton() {
        if (instance == null) {
            instance = new UserCollectActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewItemClick(int position){
        // Only defers to the base handler; item clicks get no extra handling here.
        super.onViewItemClick(position);
    }


    @Override
    protected void onViewClick(@NonNull View view) {
        if (view.getId() == R.id.base_title_back_img) {
            // 返回
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_collect_details_full_img) {
            // A missing tag ends the click here, so the presenter never receives a null image key.
            if (view.getTag() == null) {
                return;
            }
            // toString() accepts a tag of any type, unlike a String cast.
            String tag = view.getTag().toString();
            getPresenter().onFullImageClick(tag);
        } else if (view.getId() == R.id.user_collect_details_nft_img) {
            getPresenter().onNftImageClick();
        } else if (view.getId() == R.id.user_collect_details_nft_right_img) {
            getPresenter().onNftRightImageClick();
        } else if (view.getId() == R.id.title_bar_submit_tv) {
            getPresenter().onSubmitClick();
        } else if (view.getId() == R.id.user_collect_details_chat_img) {
            // Chat
            getPresenter().onChatClick();
        }
    }
}
