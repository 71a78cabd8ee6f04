/*
 * Singleton click handler for the body list screen. Back finishes the current activity, and the
 * try image asks the presenter to generate more bodies. Confirm logs an Adjust event, finishes
 * this screen and opens the create-true screen with INTENT_HUMAN_DYNAMIC_KEY set to
 * INTENT_HUMAN_DYNAMIC_CREATE.
 */
package com.teltero.create.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.create.R;

import presenter.CreateAISiyaOverviewActPresenter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 形象列表页面设置
 */
public class CreateAISiyaOverviewActClickRestriction extends BaseRestrictionOnClick<CreateAISiyaOverviewActPresenter> {
    private static CreateAISiyaOverviewActClickRestriction instance;

    private CreateAISiyaOverviewActClickRestriction() {
    }

    public synchronized static CreateAISiyaOverviewActClickRestriction getInstance() {
        if (instance == null) {
            instance = new CreateAISiyaOverviewActClickRestriction();
        }
        return instance;
    }


    @Override
    public void onItemClick(int position) {
        // Only defers to the base class; item clicks have no screen-specific action.
        super.onItemClick(position);
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
        } else if (v.getId() == R.id.create_ai_siya_overview_try_img) {
            //继续生成形象
            getPresenter().generateMoreBody();
        } else if (v.getId() == R.id.create_ai_siya_body_affirm_tv) {
            //跳转动态选择
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CR-0026人设页，调用创建场景接口");
            // The current screen is finished before navigating, so it is not left in the back
            // stack behind the new screen.
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
            ARouter.getInstance().build("/create_true/teltero/activity/").withString("INTENT_HUMAN_DYNAMIC_KEY","INTENT_HUMAN_DYNAMIC_CREATE").navigation();
        }
    }
}
