/*
 * Shared tap handler for the body fragment. It confirms through CreateBodyTrueFrgPresenter and
 * opens the icon or body image picker. Both pickers open only while canSelectImage returns true.
 */
package com.teltero.create.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.create.R;

import presenter.CreateBodyTrueFrgPresenter;

public class CreateBodyTrueFrgClickRestriction extends BaseRestrictionOnClick<CreateBodyTrueFrgPresenter> {
    private static CreateBodyTrueFrgClickRestriction instance;
    private CreateBodyTrueFrgClickRestriction() {
    }

    public static synchronized CreateBodyTrueFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateBodyTrueFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if(view.getId()== R.id.create_ai_siya_body_affirm_tv){
            getPresenter().confirm();
        }else if(view.getId()== R.id.create_ai_siya_icon_layout){
            // The icon and body pickers use the same canSelectImage check.
            if(!getPresenter().canSelectImage()){return;}
            getPresenter().selectIcon();
        }else if(view.getId()== R.id.create_ai_siya_body_img){
            if(!getPresenter().canSelectImage()){return;}
            getPresenter().selectBodyImage();
        }
    }

    @Override
    public void onItemClick(int i) {
        // Item picks go only to the base handler; the presenter is not told.
        super.onItemClick(i);
    }
}
