/*
 * Handles the attention list fragment. A list item click, or a short click on a tagged view, opens
 * an item through the presenter by position. A long press opens copy text on the pressed
 * TELTEROTextView. Plain view clicks and clickRemove do nothing.
 */
package com.teltero.user.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.src.widget.TELTEROTextView;

import presenters.UserMainAttentionPresenter;

public class UserMainAttentionFrgClickRestriction extends BaseRestrictionOnClick<UserMainAttentionPresenter> implements LongClickUtils.ViewLongClick {
    private static UserMainAttentionFrgClickRestriction instance;

    public static synchronized UserMainAttentionFrgClickRestriction getInstance() {
        if (null == instance) {
            instance = new UserMainAttentionFrgClickRestriction();
        }
        return instance;
    }

    private UserMainAttentionFrgClickRestriction() {
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
        // super runs first, then the adapter position is passed unchanged to openItem.
        getPresenter().openItem(position);
    }

    @Override
    public void clickRemove(boolean isRemove) {

    }

    /**
     * Long press works only on a TELTEROTextView. Any other view type throws ClassCastException.
     */
    @Override
    public void onLongClick(View view) {
        ((TELTEROTextView) view).openCopyText();
    }

    @Override
    public void onShortClick(View view) {
        LongClickUtils.ViewLongClick.super.onShortClick(view);
        if(null != view.getTag()){
            // The tag is read as an Integer position, so untagged views are ignored and a
            // non-Integer tag throws ClassCastException.
            getPresenter().openItem((Integer) view.getTag());
        }
    }
}
