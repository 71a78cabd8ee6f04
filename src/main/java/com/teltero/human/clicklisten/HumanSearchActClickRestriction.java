/*
 * Handles the search screen. The back button closes the hosting activity, while the search button
 * and the keyboard's done action both call presenter.search(1), which always restarts from the
 * first page. Result rows and their avatars open the human named by the view's tag when the
 * presenter allows clicks. The one shared instance serves as both the click listener and the
 * editor-action listener.
 */
package com.teltero.human.clicklisten;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.human.R;

import presenter.HumanSearchPresenter;

/**
 * description ：搜索相关按钮点击事件
 */
public class HumanSearchActClickRestriction extends BaseRestrictionOnClick<HumanSearchPresenter> implements TextView.OnEditorActionListener {

    private static HumanSearchActClickRestriction instance;

    private HumanSearchActClickRestriction() {
    }

    public static synchronized HumanSearchActClickRestriction getInstance() {
        if (instance == null) {
            instance = new HumanSearchActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(final View view) {
        if (view.getId() == R.id.base_title_back_img_src) {
            //跳转上一页面
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.human_search_tv) {
            //搜索
            getPresenter().search(1);
        } else if (view.getId() == R.id.human_search_item_icon_img
                || view.getId() == R.id.human_search_item_layout) {
            //点击item或者头像
            if (getPresenter().isClickable()) {
                // Row and avatar views must carry a non-null tag, since its string form is read
                // without a check.
                getPresenter().openHuman(view.getTag().toString());
            }
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            getPresenter().search(1);
        }
        // Returning true only for DONE marks that action as consumed; every other IME action
        // returns false, so default handling still applies.
        return actionId == EditorInfo.IME_ACTION_DONE;
    }
}
