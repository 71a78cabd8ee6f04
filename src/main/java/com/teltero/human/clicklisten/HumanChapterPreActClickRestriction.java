/*
 * Singleton click handler for the chapter preview screen, driving HumanChapterDetailsPrePresenter.
 * The back image finishes the hosting activity and the title bar submit text submits. The voice
 * layout starts voice handling only when the presenter allows it.
 */
package com.teltero.human.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.human.R;

import presenter.HumanChapterDetailsPrePresenter;

public class HumanChapterPreActClickRestriction extends BaseRestrictionOnClick<HumanChapterDetailsPrePresenter> {
    private static HumanChapterPreActClickRestriction instance = null;

    /**
     * Private, so getInstance is the only way to get the shared handler.
     */
    private HumanChapterPreActClickRestriction() {
    }

    public static synchronized HumanChapterPreActClickRestriction getInstance() {
        if (instance == null) {
            instance = new HumanChapterPreActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img_src) {//返回键
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }else if (view.getId() == R.id.title_bar_submit_tv ) {//提交
            getPresenter().onSubmitClick();
        } else if (view.getId() == R.id.human_chapter_details_pre_voice_pro_layout) {//语音
            if (getPresenter().canPlayVoice()) {//是否可以播放语音
                // Passes the clicked layout so the presenter gets the view that was tapped.
                getPresenter().onVoiceClick(view);
            }
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }
}
