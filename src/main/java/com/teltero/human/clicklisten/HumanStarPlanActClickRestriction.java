/*
 * Singleton click handler for the star plan screen that maps the back image, question icon,
 * agreement icon and join text to HumanStarPlanPresenter calls, closing the activity on back.
 * Unknown ids are ignored.
 */
package com.teltero.human.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.human.R;

import presenter.HumanStarPlanPresenter;

public class HumanStarPlanActClickRestriction extends BaseRestrictionOnClick<HumanStarPlanPresenter> {
    /**
     * Built on the first getInstance call and reused after that.
     */
    private static HumanStarPlanActClickRestriction instance = null;

    /**
     * 设置单例的构造器私有化
     */
    private HumanStarPlanActClickRestriction() {
    }

    /**
     * 单例的获取方法
     *
     * @return HumanStarPlanActClickRestriction
     */
    public static synchronized HumanStarPlanActClickRestriction getInstance() {
        if (instance == null) {
            instance = new HumanStarPlanActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {//返回键
            // Casts the view's context to Activity, so the back image must live in an activity
            // layout.
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.human_star_plan_title_question_iv) {//问题点击
            getPresenter().onQuestionClick();
        } else if (view.getId() == R.id.huamn_star_plan_agrement_iv) {//协议点击
            getPresenter().onAgreementClick();
        } else if (view.getId() == R.id.huamn_star_plan_join_tv) {//加入点击
            // Join goes straight to the presenter with no extra check here.
            getPresenter().onJoinClick();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }
}
