/*
 * Handles clicks and long clicks on the picture-post details fragment. By view id it sends
 * default-text taps, avatar taps and image previews to DynamicDetailsPicPresenter, and it opens a
 * MsgMemoryDialog for the memory section. Long clicks copy the author name or pass the details
 * view to the presenter. The single instance is created lazily by a synchronized getInstance.
 */
package com.teltero.dynamic.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.dynamic.R;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgMemoryDialog;

import presenter.DynamicDetailsPicPresenter;

public class DynamicDetailsPicFrgClickRestriction extends BaseRestrictionOnClick<DynamicDetailsPicPresenter> implements LongClickUtils.ViewLongClick {
    private static DynamicDetailsPicFrgClickRestriction instance;

    public static synchronized DynamicDetailsPicFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new DynamicDetailsPicFrgClickRestriction();
        }
        return instance;
    }

    @Override
    public void clickRemove(boolean isRefresh) {

    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {
            // Closes the hosting activity, so the view's context must be an Activity.
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }  else if(view.getId() == R.id.dynamic_details_default_tv){
            getPresenter().onDefaultClick((TELTEROTextView) view);
        } else if(view.getId() == R.id.dynamic_details_icon_img){
            // The avatar tag holds the user identifier and must be set, since toString is called
            // on it directly.
            getPresenter().openUserHome(view.getTag().toString());
        } else if(view.getId() == R.id.dynamic_details_item_img){
            // Image preview needs the tag as its source string, and an untagged image is ignored.
            if (view.getTag() == null) {
                return;
            }
            getPresenter().previewImage(view.getTag().toString());
        } else if(view.getId() == R.id.dynamic_details_memory_layout){
            // The memory section opens a fresh dialog on each click.
            MsgMemoryDialog corporateDialog = new MsgMemoryDialog(view.getContext());
            corporateDialog.show();
        }
    }

    @Override
    public void onLongClick(View view) {
        // A long press on the name opens text copying on the TELTEROTextView itself.
        if(view.getId() == R.id.dynamic_details_name_tv){
            ((TELTEROTextView)view).openCopyText();
        } else if(view.getId() == R.id.dynamic_details_details_tv){
            getPresenter().onDetailsLongClick(view);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * Defers entirely to the interface's default short-click behaviour.
     */
    @Override
    public void onShortClick(View view) {
        LongClickUtils.ViewLongClick.super.onShortClick(view);
    }
}
