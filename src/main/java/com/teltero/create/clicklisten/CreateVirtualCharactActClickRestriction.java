/*
 * Routes clicks, keyboard Done actions and focus loss from the create-character screen to its
 * presenter, through one lazily created shared instance. Clicks on the three input rows go
 * straight to the presenter. Every other click first checks for an open overlay; if one is
 * showing, that click only closes it and the action needs a second tap. Nickname text reaches
 * updateNickname both on Done, only when non-empty, and on focus loss. Every handler dereferences
 * getPresenter() with no null check, so a presenter must be available before events arrive.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;

import presenter.CreateVirtualCharactPresenter;

/**
 * 创建虚拟人clicklisten限制
 *
 */
public class CreateVirtualCharactActClickRestriction extends BaseRestrictionOnClick<CreateVirtualCharactPresenter> implements View.OnFocusChangeListener, TextView.OnEditorActionListener {

    /**
     * Private so the only way to get a listener is getInstance(), which keeps every view wired to
     * the same object.
     */
    private CreateVirtualCharactActClickRestriction(){

    }

    /**
     * Static, so one listener serves every view registered with it for as long as the class stays
     * loaded.
     */
    private static CreateVirtualCharactActClickRestriction instance;

    /**
     * Synchronized so two threads cannot both see null and each build an instance.
     */
    public synchronized static CreateVirtualCharactActClickRestriction getInstance(){
        if(instance==null){
            instance=new CreateVirtualCharactActClickRestriction();
        }
        return instance;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled here; any other action returns false so the widget's
        // default editor handling still runs.
        if(actionId== EditorInfo.IME_ACTION_DONE){//完成点击
            InputMethodManager inputMethodManager=(InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the view's window token before the nickname is saved.
            if(inputMethodManager.isActive()){
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // Blank text is not sent on Done, so pressing Done in an empty field keeps the
            // previous nickname.
            if(!TextUtils.isEmpty(v.getText()))
                getPresenter().updateNickname(v.getText().toString());
            // Returning true marks the Done action as consumed.
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Unlike the Done path, losing focus saves the text even when it is empty. Register this
        // listener only on TELTEROEditText views, or the cast below throws.
        if(!hasFocus)//失去焦点事件
            getPresenter().updateNickname(((TELTEROEditText)v).getText().toString());
    }

    @Override
    protected void onViewClick(View view) {
        // The three input rows skip the overlay check below, so tapping them works even while an
        // overlay is open.
        if(view.getId()==R.id.create_virtual_charact_input_user_ll){//输入用户
            getPresenter().onUserInputClick();
        }else if(view.getId()==R.id.create_virtual_charact_input_char_ll){//输入角色
            getPresenter().onCharInputClick();
        }else if(view.getId()==R.id.create_virtual_charact_input_virtual_ll){//输入虚拟
            getPresenter().onVirtualInputClick();
        }else{
            // Example: with an overlay visible, tapping the gender row only calls hideOverlay();
            // onGenderClick() runs on the next tap. This also applies to IDs that match no branch.
            if(getPresenter().isOverlayShowing()){//存在弹窗时关闭弹窗
                getPresenter().hideOverlay();
                return;
            }
            if(view.getId()==R.id.create_virtual_charact_close_iv){//返回
                // The view's context is cast to Activity, so the close icon must be inflated with
                // the activity as its context or the cast throws.
                ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
            }else if(view.getId()==R.id.create_virtual_charact_header_iv){//头像点击
                getPresenter().onHeaderClick();
            }else if(view.getId()==R.id.create_virtual_charact_gender_ll){//性别
                getPresenter().onGenderClick();
            }else if(view.getId()==R.id.create_virtual_charact_mbti_ll){//mbti
                getPresenter().onMbtiClick();
            }else if(view.getId()==R.id.create_virtual_charact_mbti_desc_iv){//mbti描述
                getPresenter().onMbtiDescClick();
            }else if(view.getId()==R.id.create_virtual_charact_visible_ll){//可见
                getPresenter().onVisibleClick();
            }else if(view.getId()==R.id.create_virtual_charact_advance_setting_ll){//高级设置
                getPresenter().onAdvanceSettingClick();
            }else if(view.getId()==R.id.create_virtual_charact_type_ll){//类型
                getPresenter().onTypeClick();
            }else if(view.getId()==R.id.create_virtual_charact_constellation_ll){//星座
                getPresenter().onConstellationClick();
            }else if(view.getId()==R.id.create_virtual_charact_dialogue_add_iv){//对话添加
                getPresenter().onDialogueAddClick();
            }else if(view.getId()==R.id.create_virtual_charact_voice_layout) {//声音设置
                getPresenter().onVoiceClick(false);
            }else if(view.getId()==R.id.create_virtual_charact_voice_null_tv) {//声音设置未配置文案，不处理
            }else if(view.getId()==R.id.create_virtual_charact_affirm_tv){//确定保存
                getPresenter().onAffirmClick();
            }else if(view.getId()==R.id.create_virtual_charact_setting_add_tv){//设置添加
                getPresenter().onSettingAddClick();
            }else if(view.getId()==R.id.create_virtual_charact_birthday_ll){//生日
                getPresenter().onBirthdayClick();
            }else if(view.getId()==R.id.create_virtual_charact_nickname_ll){//昵称
                getPresenter().onNicknameClick();
            }else if(view.getId()==R.id.create_virtual_charact_tag_ll){//标签
                getPresenter().onTagClick();
            }
        }
    }
}
