/*
 * Shared tap handler for the upload fragment. It picks, clears or confirms the image through
 * CreateUploadFrgPresenter. The picker opens only while canSelectImage returns true.
 */
package com.teltero.create.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.create.R;

import presenters.CreateUploadFrgPresenter;

public class CreateUploadFrgClickRestriction extends BaseRestrictionOnClick<CreateUploadFrgPresenter> {
    private static CreateUploadFrgClickRestriction instance;
    private CreateUploadFrgClickRestriction() {
    }

    public static synchronized CreateUploadFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateUploadFrgClickRestriction();
        }
        return instance;
    }

    @Override
    public void onItemClick(int i) {
        // Item picks go only to the base handler; the presenter is not told.
        super.onItemClick(i);

    }

    @Override
    protected void onViewClick(View view) {
        if(view.getId()== R.id.create_upload_img){
            // A refused tap returns without opening the picker.
            if(!getPresenter().canSelectImage()){return;}
            getPresenter().selectImage();
        }else if(view.getId()== R.id.create_upload_clear){
            getPresenter().clearImage();
        }else if(view.getId()== R.id.create_upload_confirm_tv){
            getPresenter().confirm();
        }
    }
}
