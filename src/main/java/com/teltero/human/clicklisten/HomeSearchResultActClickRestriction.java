/*
 * Singleton handler for the search result activity that ties keyboard and click events to
 * HomeSearchResultActPresenter. The keyboard Search action runs a search. A click leaves select
 * mode, closes the activity, or opens the result item whose position is stored in the view's tag.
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

import presenter.HomeSearchResultActPresenter;

public class HomeSearchResultActClickRestriction extends BaseRestrictionOnClick<HomeSearchResultActPresenter> implements TextView.OnEditorActionListener {
    private static HomeSearchResultActClickRestriction instance = null;

    /**
     * 设置单例的构造器私有化
     */
    private HomeSearchResultActClickRestriction() {
    }

    /**
     * 单例的获取方法
     *
     * @return HomeSearchResultActClickRestriction
     */
    public static synchronized HomeSearchResultActClickRestriction getInstance() {
        if (instance == null) {
            instance = new HomeSearchResultActClickRestriction();
        }
        return instance;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId ==  EditorInfo.IME_ACTION_SEARCH){//搜索键盘
            getPresenter().search();
        }
        // Consumes only the Search action; Done and the others return false.
        return actionId == EditorInfo.IME_ACTION_SEARCH;
    }

    @Override
    protected void onViewClick(View view) {
        // In select mode a click only exits that mode, and the id is not examined.
        if(getPresenter().isSelectMode()){
            getPresenter().exitSelectMode();
            return;
        }

        // Both the back arrow and the search text view finish the hosting activity.
        if (view.getId() == R.id.home_search_result_back_iv || view.getId() == R.id.home_search_result_search_tv) {//返回
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }else if( view.getId() == R.id.human_search_item_icon_img ||view.getId() ==  R.id.human_search_item_layout){
            // The item views must carry an Integer tag for this cast to succeed.
            getPresenter().onItemClick((Integer) view.getTag());
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }
}
