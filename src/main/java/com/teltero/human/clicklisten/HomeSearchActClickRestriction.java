/*
 * Singleton handler for clicks and keyboard actions on the home search activity, delegating to
 * HomeSearchActPresenter. The keyboard Done action and the search text view both run a search, and
 * the back arrow closes the hosting activity through ActivityHelper.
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

import presenter.HomeSearchActPresenter;

public class HomeSearchActClickRestriction extends BaseRestrictionOnClick<HomeSearchActPresenter> implements TextView.OnEditorActionListener {
    private static HomeSearchActClickRestriction instance = null;

    /**
     * 设置单例的构造器私有化
     */
    private HomeSearchActClickRestriction() {
    }

    /**
     * 单例的获取方法
     * @return HomeSearchActClickRestriction
     */
    public static synchronized HomeSearchActClickRestriction getInstance(){
        if (instance == null) {
            instance = new HomeSearchActClickRestriction();
        }
        return instance;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE){
            getPresenter().search();
        }
        // Reports the event as consumed only for Done, so other editor actions keep their default
        // handling.
        return actionId == EditorInfo.IME_ACTION_DONE;
    }

    @Override
    protected void onViewClick(View view) {
        // Every click, whatever its id, first clears any search text the presenter holds.
        if(getPresenter().hasSearchText()){
            getPresenter().clearSearchText();
        }

        if (view.getId() == R.id.home_search_back_iv) {//返回箭头
            // The view's context is cast to Activity, so the back arrow must sit in an
            // activity-hosted layout.
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.home_search_tv) {//搜索
            getPresenter().search();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }
}
