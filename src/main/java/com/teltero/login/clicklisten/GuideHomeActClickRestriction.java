/*
 * Single shared click handler for the guide home screen. Clicks on the attribute layout go to the
 * presenter with the view's tag as a String. All other views are ignored.
 */
package com.teltero.login.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.login.R;

import presenter.GuideHomePresenter;

public class GuideHomeActClickRestriction extends BaseRestrictionOnClick<GuideHomePresenter> {

    private static GuideHomeActClickRestriction instance = null;

    public static synchronized GuideHomeActClickRestriction getInstance() {
        if (instance == null) {
            instance = new GuideHomeActClickRestriction();
        }
        return instance;
    }

    private GuideHomeActClickRestriction() {

    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.login_attr_layout_ll) {
            // The tag must be a String or null; any other type makes the cast throw.
            getPresenter().onAttrClick((String) v.getTag());
        }
    }
}
