/*
 * Shared tap handler for the virtual body screen's title bar. Back finishes the activity. The
 * three title tabs ask CreateVirtualBodyActPresenter to show the showroom, AI or upload content.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.create.R;

import presenter.CreateVirtualBodyActPresenter;

public class CreateVirtualBodyActClickRestriction extends BaseRestrictionOnClick<CreateVirtualBodyActPresenter> {
    private static CreateVirtualBodyActClickRestriction instance;
    private CreateVirtualBodyActClickRestriction() {
    }

    public static synchronized CreateVirtualBodyActClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateVirtualBodyActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if(view.getId()== R.id.base_title_back_img){
            // The view's context must be an Activity for the cast and finishActivity to work.
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }else if(view.getId()== R.id.create_virtual_body_title_showroom_tv){
            // Each tab makes one presenter call; this handler does not track which tab is current.
            getPresenter().showShowRoom();
        }else if(view.getId()== R.id.create_virtual_body_title_ai_tv){
            getPresenter().showAi();
        }else if(view.getId()== R.id.create_virtual_body_title_upload_tv){
            getPresenter().showUpload();
        }
    }
}
