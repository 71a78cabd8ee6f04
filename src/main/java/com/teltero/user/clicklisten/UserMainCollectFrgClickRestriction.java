/*
 * Handles the collection list fragment. A list item click opens the item by position and logs an
 * analytics event. Pull-to-refresh asks the presenter to reload, and a long press opens copy text
 * on the pressed view. Plain view clicks and clickRemove do nothing, and short clicks only run the
 * interface default.
 */
package com.teltero.user.clicklisten;

import android.view.View;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.src.widget.TELTEROTextView;

import presenter.UserMainCollectPresenter;

public class UserMainCollectFrgClickRestriction extends BaseRestrictionOnClick<UserMainCollectPresenter> implements LongClickUtils.ViewLongClick {
    private static UserMainCollectFrgClickRestriction instance;

    public static synchronized UserMainCollectFrgClickRestriction getInstance() {
        if (null == instance) {
            instance = new UserMainCollectFrgClickRestriction();
        }
        return instance;
    }

    private UserMainCollectFrgClickRestriction() {
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
        getPresenter().openItem(position);
        // The event is logged after openItem, so it is sent only if openItem returns without
        // throwing.
        AdjustTools.eventAdjust(ApiApplication.getApplication(),"MM-0028收藏页点击瞬间卡片");
    }

    @Override
    public void clickRemove(boolean isRemove) {

    }

    /**
     * The cast requires a TELTEROTextView, and any other view throws ClassCastException.
     */
    @Override
    public void onLongClick(View view) {
        ((TELTEROTextView)view).openCopyText();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        //下拉刷新
        getPresenter().refresh();
    }

    @Override
    public void onShortClick(View view) {
        LongClickUtils.ViewLongClick.super.onShortClick(view);
    }

}
