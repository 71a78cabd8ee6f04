/*
 * Singleton click handler for the screen that confirms the body image. The confirm button picks
 * its path from the launching intent's extras: a reupload key, a retrain key, or otherwise opening
 * the character screen through ARouter. Other ids trigger upload, reset, icon or body creation
 * gated by canCreate, or the showroom.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.create.R;

import presenter.CreateAISiyaBodyTruePresenter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * SIYA BODY页面设置
 */
public class CreateAISiyaBodyTrueActClickRestriction extends BaseRestrictionOnClick<CreateAISiyaBodyTruePresenter> {
    private static CreateAISiyaBodyTrueActClickRestriction instance;

    private CreateAISiyaBodyTrueActClickRestriction() {
    }

    public synchronized static CreateAISiyaBodyTrueActClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateAISiyaBodyTrueActClickRestriction();
        }
        return instance;
    }


    @Override
    public void onItemClick(int position) {
        // Only defers to the base class; this screen adds no item action of its own.
        super.onItemClick(position);
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
        } else if (v.getId() == R.id.create_ai_siya_body_affirm_tv) {
            // The reupload key is checked first, so an intent carrying both keys reuploads and
            // never retrains. Null intent and null extras are checked before containsKey, and only
            // the key's presence matters, not its value.
            if(((Activity) v.getContext()).getIntent()!=null&&((Activity) v.getContext()).getIntent().getExtras()!=null&&((Activity) v.getContext()).getIntent().getExtras().containsKey("INTENT_RESET_TTS_PIC_UP_RESULT")){
                //重新上传的TTS数据
                getPresenter().reuploadTtsData();
                return;
            }
            if(((Activity) v.getContext()).getIntent()!=null&&((Activity) v.getContext()).getIntent().getExtras()!=null&&((Activity) v.getContext()).getIntent().getExtras().containsKey("INTENT_RESET_TTS_CHAPTER_UP_RESULT")){
                //重新数据训练数据
                getPresenter().retrainTtsData();
                return;
            }
            // Reached only when neither reset key is present in the extras.
            ARouter.getInstance().build("/create_siya_character/teltero/activity/").navigation();
        } else if (v.getId() == R.id.create_ai_siya_body_true_upload_tv) {
            getPresenter().uploadBody();
        } else if (v.getId() == R.id.create_ai_siya_body_true_reset_tv) {
            getPresenter().resetBody();
        } else if (v.getId() == R.id.create_ai_siya_icon_layout) {
            //创建SIYA ICON
            if (!getPresenter().canCreate()) {
                return;
            }
            getPresenter().createIcon();
        } else if (v.getId() == R.id.create_ai_siya_body_img) {
            //创建SIYA ICON BODY
            if (!getPresenter().canCreate()) {
                return;
            }
            getPresenter().createBody();
        } else if (v.getId() == R.id.create_ai_siya_body_showroom_iv) {
            //创建分享
            getPresenter().openShowroom();
        }

    }
}
