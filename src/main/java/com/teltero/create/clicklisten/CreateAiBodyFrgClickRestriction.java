/*
 * Shared tap handler for the AI body fragment. It passes list item picks and button taps (pick
 * image, try, confirm, clear, face) to CreateAiBodyFrgPresenter. The single instance is created
 * lazily under the class lock.
 */
package com.teltero.create.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.create.R;

import presenter.CreateAiBodyFrgPresenter;

public class CreateAiBodyFrgClickRestriction extends BaseRestrictionOnClick<CreateAiBodyFrgPresenter> {
    private static CreateAiBodyFrgClickRestriction instance;
    private CreateAiBodyFrgClickRestriction() {
    }

    public static synchronized CreateAiBodyFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateAiBodyFrgClickRestriction();
        }
        return instance;
    }

    @Override
    public void onItemClick(int i) {
        // Base handling runs first, then the presenter gets the same position.
        super.onItemClick(i);
        getPresenter().onItemSelected(i);
    }

    @Override
    protected void onViewClick(View view) {
        if(view.getId()== R.id.create_ai_siya_body_img){
            // The body image picker does not open when canSelectImage returns false.
            if(!getPresenter().canSelectImage()){
                return;
            }
            getPresenter().selectBodyImage();
        }else if(view.getId()== R.id.create_ai_siya_body_try_img){
            getPresenter().tryGenerate();
        }else if(view.getId()== R.id.create_ai_siya_body_affirm_tv){
            getPresenter().confirm();
        }else if(view.getId()== R.id.create_ai_siya_body_clear){
            getPresenter().clearImage();
        }else if(view.getId()== R.id.create_ai_siya_body_face_iv){
            getPresenter().selectFace();
        }
    }
}
