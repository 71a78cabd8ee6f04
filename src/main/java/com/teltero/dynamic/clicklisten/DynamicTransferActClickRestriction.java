/*
 * Click handler for the transfer screen. The close icon finishes the hosting Activity, and both
 * the transfer layout and the submit text call submitTransfer() on DynamicTransferPresenter.
 */
package com.teltero.dynamic.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.dynamic.R;

import presenter.DynamicTransferPresenter;

public class DynamicTransferActClickRestriction extends BaseRestrictionOnClick<DynamicTransferPresenter> {
    /**
     * Lazily creates one shared instance. The method is synchronized so that concurrent first
     * calls cannot create two.
     */
    public static synchronized DynamicTransferActClickRestriction getInstance() {
        if (instance == null) {
            instance = new DynamicTransferActClickRestriction();
        }
        return instance;
    }

    private static DynamicTransferActClickRestriction instance;

    @Override
    protected void onViewClick(View view) {
        if (view.getId()==R.id.dynamic_transfer_content_close_img){//关闭
            // The view's context must be an Activity, because it is cast before being finished.
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }else if (view.getId()==R.id.dynamic_transfer_layout){
            getPresenter().submitTransfer();
        }else if (view.getId()==R.id.dynamic_transfer_content_submit_tv){//提交
            getPresenter().submitTransfer();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }
}
