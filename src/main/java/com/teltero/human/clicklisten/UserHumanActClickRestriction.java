/*
 * Singleton handler for the user archives screen that also serves as a LongClickUtils long click
 * target. Ordinary clicks are matched by view id and forwarded to UserHumanArchivesPresenter for
 * the chat, posting, reset, follow, intimacy, header, id copy, hide, tab and star actions. A short
 * click on the name text calls onNameLongClick when that view carries a tag. The back image
 * finishes the hosting activity.
 */
package com.teltero.human.clicklisten;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.human.R;

import presenter.UserHumanArchivesPresenter;

public class UserHumanActClickRestriction extends BaseRestrictionOnClick<UserHumanArchivesPresenter> implements LongClickUtils.ViewLongClick {
    /**
     * Shared by every caller once getInstance creates it.
     */
    private static UserHumanActClickRestriction instance = null;

    private UserHumanActClickRestriction() {
    }

    public static synchronized UserHumanActClickRestriction getInstance() {
        if (instance == null) {
            instance = new UserHumanActClickRestriction();
        }
        return instance;
    }

    /**
     * Empty: long presses do nothing here.
     */
    @Override
    public void onLongClick(View view) {
    }

    @Override
    public void onShortClick(View view) {
        // The interface default runs first, then the name check below.
        LongClickUtils.ViewLongClick.super.onShortClick(view);

        if (view.getId() == R.id.user_archives_name_tv) {
            // A name view with no tag is ignored.
            if(view.getTag() == null) {
                return;
            }
            getPresenter().onNameLongClick();
        }
    }

    @Override
    protected void onViewClick(final View view) {
        if (view.getId() == R.id.base_title_back_img) {//返回键
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_human_chat_tv) {//聊聊
            // Chat is started with both arguments null.
            getPresenter().onChatClick(null,null);
        } else if (view.getId() == R.id.user_dynamic_add_img) {//新建动态
            getPresenter().onDynamicAddClick();
        } else if (view.getId() == R.id.story_chat_main_reset_iv) {//重置
            getPresenter().onResetClick();
        } else if (view.getId() == R.id.user_archives_attention_iv) {//关注
            getPresenter().onAttentionClick();
        } else if (view.getId() == R.id.user_human_archives_intimacy_ll) {//亲密度
            getPresenter().onIntimacyClick();
        }else if( view.getId() ==  R.id.user_archives_top_header_rl){//分身信息
            // The header tag must be non-null because toString is called on it; empty text skips
            // the header action.
            if(TextUtils.isEmpty(view.getTag().toString())){
                return;
            }
            getPresenter().onHeaderClick(view.getTag().toString());
        }else if( view.getId() ==  R.id.user_archives_id_copy){//分身ID复制
            getPresenter().onIdCopyClick();
        }else if( view.getId() ==  R.id.user_archives_hide_iv){//隐藏
            getPresenter().onHideClick();
        }else if( view.getId() ==  R.id.user_human_archives_role_title_tv){//角色
            // Tab indices: the role title gives 0, the dynamic title 1.
            getPresenter().onTabClick(0);
        }else if( view.getId() ==  R.id.user_human_archives_dynamic_title_tv){//动态
            getPresenter().onTabClick(1);
        }else if( view.getId() ==  R.id.user_archives_star_icon_iv){
            getPresenter().onStarIconClick();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }

    @Override
    public void clickRemove(boolean click) {

    }
}
