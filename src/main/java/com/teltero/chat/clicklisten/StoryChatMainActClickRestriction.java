/*
 * Sends clicks, list item clicks and layout changes on the main story chat screen to its
 * presenter. It is also a global layout listener, so each layout pass of the view tree it is
 * registered on calls onLayoutChanged. Several ids share one action: three result views and two
 * virtual-result views all call onResultClick, and five target views call onTargetClick.
 */
package com.teltero.chat.clicklisten;

import android.view.View;
import android.view.ViewTreeObserver;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.chat.R;

import presenter.StoryChatMainPresenter;

public class StoryChatMainActClickRestriction extends BaseRestrictionOnClick<StoryChatMainPresenter> implements ViewTreeObserver.OnGlobalLayoutListener {

    private static StoryChatMainActClickRestriction instance;

    public static synchronized StoryChatMainActClickRestriction getInstance() {
        if (null == instance) {
            instance = new StoryChatMainActClickRestriction();
        }
        return instance;
    }

    /**
     * Android calls this on every global layout pass of the observed tree, so onLayoutChanged may
     * run many times in a row.
     */
    @Override
    public void onGlobalLayout() {
        getPresenter().onLayoutChanged();
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.base_title_back_img) {
            getPresenter().onBackClick();
        } else if (v.getId() == R.id.story_chat_main_result_rl || v.getId() == R.id.story_chat_main_result_tv ||
                v.getId() == R.id.story_chat_main_result_next_iv) {
            getPresenter().onResultClick();
        } else if (v.getId() == R.id.story_chat_main_virtual_ll) {
            getPresenter().onVirtualClick();
        } else if (v.getId() == R.id.story_chat_main_fold_iv) {
            getPresenter().onFoldClick();
        } else if (v.getId() == R.id.story_chat_main_reset_iv) {
            getPresenter().onResetClick();
        } else if (v.getId() == R.id.story_chat_main_input_gray_tv) {
            getPresenter().onInputClick();
        } else if (v.getId() == R.id.story_chat_main_send_iv) {
            getPresenter().onSendClick();
        } else if (v.getId() == R.id.story_chat_main_save_history_tv) {
            getPresenter().onSaveHistoryClick();
        } else if (v.getId() == R.id.story_chat_main_target_ll
                || v.getId() == R.id.story_chat_main_target_title_tv
                || v.getId() == R.id.story_chat_main_target_desc_tv
                || v.getId() == R.id.story_chat_main_target_next_iv
                || v.getId() == R.id.story_chat_main_target_tag_layout) {
            // Any of the five target views, from the container to its tag layout, starts the same
            // action, so a tap anywhere in the target area behaves the same.
            getPresenter().onTargetClick();
        } else if (v.getId() == R.id.story_chat_main_virtual_result_rl || v.getId() == R.id.story_chat_main_virtual_result_tv) {
            getPresenter().onResultClick();
        } else if (v.getId() == R.id.story_chat_main_base_layout) {
            getPresenter().onBaseLayoutClick();
        } else if (v.getId() == R.id.story_chat_main_save_history_select_ll) {
            getPresenter().onSaveHistorySelectClick();
        }
    }

    /**
     * Runs the base class's item handling first, then forwards the same position to the
     * presenter's onItemClick.
     */
    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
        getPresenter().onItemClick(position);

    }

}
