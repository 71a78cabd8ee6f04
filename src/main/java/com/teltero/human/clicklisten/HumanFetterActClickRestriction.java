/*
 * Singleton click handler for the fetter screen that forwards back, submit and release clicks to
 * HumanFetterPresenter. A boolean set from outside through setFlag travels with each release
 * click.
 */
package com.teltero.human.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.human.R;

import presenter.HumanFetterPresenter;

public class HumanFetterActClickRestriction extends BaseRestrictionOnClick<HumanFetterPresenter> {
    private static HumanFetterActClickRestriction instance = null;
    /**
     * Defaults to false and keeps its last value between uses, since the instance is static and
     * shared.
     */
    private boolean flag;

    /**
     * 设置单例的构造器私有化
     */
    private HumanFetterActClickRestriction() {
    }

    /**
     * 单例的获取方法
     *
     * @return HumanFetterActClickRestriction
     */
    public static synchronized HumanFetterActClickRestriction getInstance() {
        if (instance == null) {
            instance = new HumanFetterActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img_src) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.title_bar_submit_img) {
            // The submit image hides itself before submitting, so it cannot be tapped again from
            // the same view.
            view.setVisibility(View.GONE);
            getPresenter().onSubmitClick();
        } else if (view.getId() == R.id.human_fetter_release_bt) {
            getPresenter().onReleaseClick(flag);
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }

    /**
     * Must be called before a release click for the presenter to receive the intended value.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
