/*
 * Shared tap handler for the icon update screen. It opens the camera or gallery for the two image
 * slots and submits through CreateAIUpdateIconPresenter. isViaSelected reports which image button
 * started the most recent pick.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.create.R;
import com.teltero.src.widget.pop.BottomItemPop;

import presenter.CreateAIUpdateIconPresenter;

public class CreateAIUpdateIconActClickRestriction extends BaseRestrictionOnClick<CreateAIUpdateIconPresenter> implements BottomItemPop.OnPopTopItemClickListener, BottomItemPop.OnPopDownItemClickListener {
    private static CreateAIUpdateIconActClickRestriction instance;
    /**
     * True after a via-image tap and false after a portrait tap. It keeps its value until the next
     * allowed image tap, and it outlives any one screen because the instance is shared.
     */
    private boolean viaSelected = false;
    private CreateAIUpdateIconActClickRestriction() {
    }

    public static synchronized CreateAIUpdateIconActClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateAIUpdateIconActClickRestriction();
        }
        return instance;
    }
    public boolean isViaSelected() {
        return viaSelected;
    }

    @Override
    public void onTopItemClick(Context activity) {
        OpenSystemIntent.takePhoto((Activity) activity);
    }

    @Override
    public void onDownItemClick(Context activity) {
        OpenSystemIntent.usePhoto((Activity) activity);
    }

    @Override
    protected void onViewClick(View view) {
        if(view.getId()== R.id.base_title_back_img){
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }else if(view.getId()== R.id.create_ai_update_icon_via_img){
            // The flag is set only after canSelectImage allows the pick, so a refused tap leaves
            // the previous value.
            if(!getPresenter().canSelectImage()){return;}
            viaSelected =true;
            OpenSystemIntent.usePhoto((Activity)view.getContext());
        }else if(view.getId()== R.id.create_ai_update_icon_portrait_img){
            if(!getPresenter().canSelectImage()){return;}
            viaSelected =false;
            // The portrait slot calls usePhotoOrVideo; the via slot calls usePhoto.
            OpenSystemIntent.usePhotoOrVideo((Activity)view.getContext());
        }else if(view.getId()== R.id.create_ai_update_icon_affirm_tv||view.getId()== R.id.title_bar_submit_tv){
            getPresenter().submit();
        }
    }


}
