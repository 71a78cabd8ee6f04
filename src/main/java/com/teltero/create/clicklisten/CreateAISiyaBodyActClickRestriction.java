/*
 * One shared click handler for the body-image screen. Item clicks go to the presenter's
 * selectItem. Each handled view id maps to one presenter call, and ids not listed are ignored.
 * Back finishes the activity taken from the clicked view's context.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.create.R;

import presenter.CreateAISiyaBodyPresenter;

/**
 * SIYA BODY页面设置
 */
public class CreateAISiyaBodyActClickRestriction extends BaseRestrictionOnClick<CreateAISiyaBodyPresenter> {
    private static CreateAISiyaBodyActClickRestriction instance;

    private CreateAISiyaBodyActClickRestriction() {
    }

    /**
     * Created on first call and reused afterwards. The private constructor means this is the only
     * way to get an instance.
     */
    public synchronized static CreateAISiyaBodyActClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateAISiyaBodyActClickRestriction();
        }
        return instance;
    }


    @Override
    public void onItemClick(int position) {
        // The base class handles the click first, then the presenter selects the item at that
        // position.
        super.onItemClick(position);
        getPresenter().selectItem(position);
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.base_title_back_img) {
            // The cast assumes the clicked view's context is an Activity, and it throws otherwise.
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
        } else if (v.getId() == R.id.create_ai_siya_body_img) {
            //生成形象
            if (!getPresenter().canGenerateBody()) {
                // When canGenerateBody returns false the click is dropped silently and no
                // generation starts.
                return;
            }
            getPresenter().generateBody();
        } else if (v.getId() == R.id.create_ai_siya_body_type_tv) {
            //选择职业
            getPresenter().selectProfession();
        } else if (v.getId() == R.id.create_ai_siya_body_try_img) {
            //换一个
            getPresenter().tryAnother();
        } else if (v.getId() == R.id.create_ai_siya_body_affirm_tv) {
            //确认
            getPresenter().confirm();
        } else if (v.getId() == R.id.create_ai_siya_body_clear) {
            //清除当前状态
            getPresenter().clearState();
        } else if (v.getId() == R.id.create_ai_siya_body_showroom_iv) {
            //查看生产的形象
            getPresenter().showBodyShowroom();
        }
    }
}
