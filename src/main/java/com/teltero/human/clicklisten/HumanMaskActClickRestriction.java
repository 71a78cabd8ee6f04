/*
 * Singleton click handler for the mask screen that forwards each recognized click to
 * HumanMaskPresenter. Besides back, submit and release, three layouts pick a type code and one
 * text view sends the duf action. setFlag stores the value that each release click carries.
 */
package com.teltero.human.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.human.R;

import presenter.HumanMaskPresenter;

public class HumanMaskActClickRestriction extends BaseRestrictionOnClick<HumanMaskPresenter> {
    private static HumanMaskActClickRestriction instance = null;
    /**
     * Shared through the static instance, so the last setFlag value stays until it is changed.
     */
    private boolean flag;

    private HumanMaskActClickRestriction() {
    }

    public static synchronized HumanMaskActClickRestriction getInstance() {
        if (instance == null) {
            instance = new HumanMaskActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img_src) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.title_bar_submit_img) {
            // Hides the submit image first so the same view cannot submit twice.
            view.setVisibility(View.GONE);
            getPresenter().onSubmitClick();
        } else if (view.getId() == R.id.human_mask_release_bt) {
            // Passes the stored flag, which is false unless setFlag has run.
            getPresenter().onReleaseClick(flag);
        } else if (view.getId() == R.id.human_mask_girl_layout) {
            // Type codes: the girl layout gives 1, the man layout 0, the more layout 2.
            getPresenter().onTypeSelected(1);
        } else if (view.getId() == R.id.human_mask_man_layout) {
            getPresenter().onTypeSelected(0);
        } else if (view.getId() == R.id.human_mask_more_layout) {
            getPresenter().onTypeSelected(2);
        } else if (view.getId() == R.id.human_mask_duf_send_tv) {
            getPresenter().onDufSendClick();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
