/*
 * Handles clicks for the collect screen by view id, sending submit and card-flip actions to the
 * bound DynamicCollectPresenter. The back button closes the screen, and an expired card opens an
 * information dialog. One shared instance is handed out by getInstance, so the presenter reached
 * through getPresenter belongs to that shared object.
 */
package com.teltero.dynamic.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.dynamic.R;
import com.teltero.src.widget.dialog.impl.MsgCenterDialog;

import presenter.DynamicCollectPresenter;

public class DynamicCollectActClickRestriction extends BaseRestrictionOnClick<DynamicCollectPresenter> implements LongClickUtils.ViewLongClick {
    /**
     * Lazily created single shared instance.
     */
    private static DynamicCollectActClickRestriction instance;

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized DynamicCollectActClickRestriction getInstance() {
        if (instance == null) {
            instance = new DynamicCollectActClickRestriction();
        }
        return instance;
    }

    @Override
    public void clickRemove(boolean isRefresh) {

    }

    @Override
    protected void onViewClick(View view) {
        // The cast requires the clicked view's context to be an Activity.
        if (view.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if(view.getId() == R.id.dynamic_collect_submit_tv){
            // The tag holds the item to submit, and without it the click does nothing.
            if (view.getTag() == null) {
                return;
            }
            getPresenter().submitCollect(view.getTag());
        } else if(view.getId() == R.id.user_collect_content_overturn_img || view.getId() == R.id.user_collect_back_overturn_img){
            getPresenter().overturnCard();
        } else if(view.getId() == R.id.dynamic_collect_card_elapse){
            // An anonymous MsgCenterDialog whose dismiss only defers to the parent, configured
            // through chained setters and shown at once.
            new MsgCenterDialog(view.getContext()) {
                @Override
                public void dismiss() {
                    super.dismiss();
                }
            }
                    .setCenterGravity(true)
                    .setNextIsVisible(false)
                    .setTitleTv(view.getContext().getString(R.string.dynamic_treasure_title_tv))
                    .setContent(view.getContext().getString(R.string.dynamic_collect_elapse_content_tv))
                    .setCancelBt(view.getContext().getString(R.string.dialog_memory_content_bt))
                    .setContentColor(view.getContext().getResources().getColor(R.color.tv_theme_gray_color))
                    .show();
        }
    }

    @Override
    public void onLongClick(View view) {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * Keeps the interface's default short-click handling.
     */
    @Override
    public void onShortClick(View view) {
        LongClickUtils.ViewLongClick.super.onShortClick(view);
    }


}
