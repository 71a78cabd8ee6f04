/*
 * Handles clicks on the voice-post details fragment, mapping view ids to
 * DynamicDetailsVoicePresenter actions such as the default text, the user's home page and
 * full-screen playback. It also opens a MsgMemoryDialog for the memory section. Long clicks copy
 * the name or start a details action. Short clicks on the details text expand or collapse it. The
 * shared instance comes from a lazily created, synchronized getInstance.
 */
package com.teltero.dynamic.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.dynamic.R;
import com.teltero.src.widget.TELTEROExpandableTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgMemoryDialog;

import presenter.DynamicDetailsVoicePresenter;

public class DynamicDetailsVoiceFrgClickRestriction extends BaseRestrictionOnClick<DynamicDetailsVoicePresenter> implements LongClickUtils.ViewLongClick {
    private static DynamicDetailsVoiceFrgClickRestriction instance;

    public static synchronized DynamicDetailsVoiceFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new DynamicDetailsVoiceFrgClickRestriction();
        }
        return instance;
    }

    @Override
    public void clickRemove(boolean isRefresh) {

    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {
            // Finishing needs the view's context to be an Activity.
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }  else if(view.getId() == R.id.dynamic_details_voice_default_tv){
            getPresenter().onDefaultClick((TELTEROTextView) view);
        } else if(view.getId() == R.id.dynamic_details_voice_icon_img){
            // The avatar tag must be set, since toString is called on it without a check.
            getPresenter().openUserHome(view.getTag().toString());
        } else if(view.getId() == R.id.dynamic_details_voice_full_img){
            // Full-screen playback takes no argument from the view.
            getPresenter().openFullScreen();
        } else if(view.getId() == R.id.dynamic_details_voice_memory_layout){
            MsgMemoryDialog corporateDialog = new MsgMemoryDialog(view.getContext());
            corporateDialog.show();
        }
    }

    @Override
    public void onLongClick(View view) {
        // Long pressing the name lets the user copy it through the TELTEROTextView.
        if(view.getId() == R.id.dynamic_details_voice_name_tv){
            ((TELTEROTextView)view).openCopyText();
        } else if(view.getId() == R.id.dynamic_details_voice_details_tv){
            // A details view without a tag is ignored, so the presenter always receives a tagged
            // view.
            if (view.getTag() == null) {
                return;
            }
            getPresenter().onDetailsLongClick(view);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onShortClick(View view) {
        LongClickUtils.ViewLongClick.super.onShortClick(view);
        // After the default handling, a short tap on the details text toggles it, which requires
        // that view to be a TELTEROExpandableTextView.
        if(view.getId() == R.id.dynamic_details_voice_details_tv){
            ((TELTEROExpandableTextView)view).toggle();
        }
    }
}
