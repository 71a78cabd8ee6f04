/*
 * Routes clicks on the character-update screen to its presenter through one lazily created shared
 * instance. It follows the same flow as the create screen. The three input rows act at once. Any
 * other click first closes an open overlay if one is showing and does nothing more. Unlike the
 * create screen, a header click needs a non-empty view tag and presenter approval, and the tag
 * string is passed on. There are no gender or type branches.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.create.R;

import presenter.CreateVirtualUpdatePresenter;

/**
 * 创建虚拟人更新clicklisten限制
 *
 */
public class CreateVirtualUpdateActClickRestriction extends BaseRestrictionOnClick<CreateVirtualUpdatePresenter> {

    private CreateVirtualUpdateActClickRestriction(){

    }

    /**
     * Shared static instance, so all views on this screen use one listener.
     */
    private static CreateVirtualUpdateActClickRestriction instance;

    /**
     * Synchronized so only one instance is ever created, even under concurrent first calls.
     */
    public synchronized static CreateVirtualUpdateActClickRestriction getInstance(){
        if(instance==null){
            instance=new CreateVirtualUpdateActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        // These three rows bypass the overlay check, so they respond while an overlay is open.
        if(view.getId()==R.id.create_virtual_update_input_user_ll){//输入用户
            getPresenter().onUserInputClick();
        }else if(view.getId()==R.id.create_virtual_update_input_char_ll){//输入角色
            getPresenter().onCharInputClick();
        }else if(view.getId()==R.id.create_virtual_update_input_virtual_ll){//输入虚拟
            getPresenter().onVirtualInputClick();
        }else{
            // Example: with an overlay open, tapping the MBTI row only hides the overlay; a second
            // tap reaches onMbtiClick().
            if(getPresenter().isOverlayShowing()){//存在弹窗时关闭弹窗
                getPresenter().hideOverlay();
                return;
            }
            // The close check uses the create screen's close ID, so the update layout's close icon
            // must carry that same ID for back to work.
            if(view.getId()==R.id.create_virtual_charact_close_iv){//返回
                ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
            }else if(view.getId()==R.id.create_virtual_update_header_iv){//头像点击
                // A missing tag, or one whose toString() is empty, stops the click before the
                // presenter is asked anything.
                if(view.getTag()==null || TextUtils.isEmpty(view.getTag().toString())) return;
                // The presenter can refuse header changes, in which case the click is dropped
                // silently.
                if(!getPresenter().canChangeHeader()) return;
                getPresenter().onHeaderClick(view.getTag().toString());
            }else if(view.getId()==R.id.create_virtual_update_mbti_ll){//mbti
                getPresenter().onMbtiClick();
            }else if(view.getId()==R.id.create_virtual_update_mbti_desc_iv){//mbti描述
                getPresenter().onMbtiDescClick();
            }else if(view.getId()==R.id.create_virtual_update_visible_ll){//可见
                getPresenter().onVisibleClick();
            }else if(view.getId()==R.id.create_virtual_update_advance_setting_ll){//高级设置
                getPresenter().onAdvanceSettingClick();
            }else if(view.getId()==R.id.create_virtual_update_constellation_ll){//星座
                getPresenter().onConstellationClick();
            }else if(view.getId()==R.id.create_virtual_update_dialogue_add_iv){//对话添加
                getPresenter().onDialogueAddClick();
            }else if(view.getId()==R.id.create_virtual_update_voice_layout) {//声音设置
                // Clicks on the unconfigured-voice label match the empty branch below, so they can
                // still close an overlay but trigger nothing else.
                getPresenter().onVoiceClick(false);
            }else if(view.getId()==R.id.create_virtual_update_voice_null_tv) {//声音设置未配置文案，不处理
            }else if(view.getId()==R.id.create_virtual_update_affirm_tv){//确定保存
                getPresenter().onAffirmClick();
            }else if(view.getId()==R.id.create_virtual_update_setting_add_tv){//设置添加
                getPresenter().onSettingAddClick();
            }else if(view.getId()==R.id.create_virtual_update_birthday_ll){//生日
                getPresenter().onBirthdayClick();
            }else if(view.getId()==R.id.create_virtual_update_nickname_ll){//昵称
                getPresenter().onNicknameClick();
            }else if(view.getId()==R.id.create_virtual_update_tag_ll){//标签
                getPresenter().onTagClick();
            }
        }
    }
}
