/*
 * Singleton handler for the home search fragment that turns the keyboard Done action and the
 * search icon into HomeSearchPresenter.search calls. Each click also clears any search text first.
 */
package com.teltero.human.clicklisten;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.human.R;

import presenters.HomeSearchPresenter;

public class HomeSearchFrgClickRestriction extends BaseRestrictionOnClick<HomeSearchPresenter> implements TextView.OnEditorActionListener {
    /**
     * Set once by getInstance and then shared by every caller.
     */
    private static HomeSearchFrgClickRestriction instance = null;

    /**
     * 设置单例的构造器私有化
     */
    private HomeSearchFrgClickRestriction() {
    }

    /**
     * 单例的获取方法
     *
     * @return HomeSearchFrgClickRestriction
     */
    public static synchronized HomeSearchFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new HomeSearchFrgClickRestriction();
        }
        return instance;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            getPresenter().search();
        }
        // True only for Done, marking that action as consumed; other actions are left to the
        // default handling.
        return actionId == EditorInfo.IME_ACTION_DONE;
    }

    @Override
    protected void onViewClick(View view) {
        if (getPresenter().hasSearchText()) {
            getPresenter().clearSearchText();
        }

        // Only the search icon id triggers an action; other clicks get just the clearing step.
        if (view.getId() == R.id.home_search_iv) {//搜索
            getPresenter().search();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }
}
