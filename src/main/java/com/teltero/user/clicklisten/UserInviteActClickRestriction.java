/*
 * Singleton click handler for the invite screen. Most actions first ask the presenter whether the
 * user is restricted; if so, the presenter's onRestricted handles it and the action stops. Copy
 * and receive actions also record an Adjust event before calling the presenter to copy the code or
 * link or claim a reward.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.users.R;

import presenter.UserInvitePresenter;

public class UserInviteActClickRestriction extends BaseRestrictionOnClick<UserInvitePresenter> {

    private UserInviteActClickRestriction() {
    }
    private static UserInviteActClickRestriction instance;
    /**
     * Lazily creates the single shared instance under a class lock.
     */
    public static synchronized UserInviteActClickRestriction getSingleton() {
        if (instance == null) {
            instance = new UserInviteActClickRestriction();
        }
        return instance;
    }
    @Override
    protected void onViewClick(@NonNull View view) {
        if (view.getId() == R.id.user_invite_base_layout) {
            // Clicks on the base layout do nothing more than the restriction check and its
            // onRestricted response.
            if(getPresenter().isRestricted()){
                getPresenter().onRestricted();
                return;
            }
        } else if (view.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_invite_code_ll) {
            // 复制邀请码
            if(getPresenter().isRestricted()){
                getPresenter().onRestricted();
                return;
            }
            AdjustTools.
                    eventAdjust(ApiApplication.getApplication(),"IV-007邀请奖励页，复制邀请码");
            getPresenter().copyInviteCode();
        } else if (view.getId() == R.id.user_invite_code_url_ll) {
            // 复制链接
            if(getPresenter().isRestricted()){
                getPresenter().onRestricted();
                return;
            }
            AdjustTools.eventAdjust(ApiApplication.getApplication(),"IV-008邀请奖励页，复制邀请链接");
            getPresenter().copyInviteLink();
        } else if (view.getId() == R.id.user_invite_item_receive_rl) {
            if(getPresenter().isRestricted()){
                getPresenter().onRestricted();
                return;
            }
            // The Adjust event is sent before the tag check, so it is recorded even for a row with
            // no tag.
            AdjustTools.eventAdjust(ApiApplication.getApplication(),"IV-009邀请奖励页，点击领取");
            // 领取
            if(view.getTag() == null){
                return;
            }
            // The tag must be an Integer reward id; another type throws ClassCastException.
            getPresenter().receiveReward((Integer) view.getTag());
        } else if (view.getId() == R.id.user_invite_code_add_tv) {
            // 填写邀请码
            if(getPresenter().isRestricted()){
                getPresenter().onRestricted();
            }
            getPresenter().addInviteCode();
        } else if (view.getId() == R.id.user_invite_bottom_desc) {
            // description
            getPresenter().showDescription();
        } else if (view.getId() == R.id.user_invite_code_input_add_receive_rl) {
            // The input-code reward follows the same gate: restricted users get onRestricted and
            // nothing is claimed.
            if(getPresenter().isRestricted()){
                getPresenter().onRestricted();
                return;
            }
            getPresenter().receiveInputCodeReward();
        }
    }
}
