/*
 * Hosts the story chat hot list fragment, looked up by its router path, in the container of the
 * story_chat_home_activity layout, and turns the navigation bar black.
 */
package com.teltero.chat.view.activity;

import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.base.view.fragment.BaseFragment;
import navigation.RouterNavigator;
import com.teltero.chat.R;

/**
 * 主页
 */
@Route(path = "/story_chat_home_page/teltero/activity/")
public class StoryChatHomeActivity extends BaseActivity {
    private BaseFragment fragment;

    @Override
    public BaseFragment initFragment() {
        // The fragment is looked up once and cached, so repeated calls return the same instance;
        // the cast fails if the route yields anything other than a BaseFragment.
        if (fragment == null) {
            fragment = (BaseFragment) RouterNavigator.router().build("/story_chat_hot_list/teltero/fragment/").navigate();
        }
        return fragment;
    }

    @Override
    public int initFragmentId() {
        return R.id.story_chat_home_page_layout;
    }

    @Override
    protected void initOnClicked() {

    }

    @Override
    protected void initView() {
        // The navigation bar colour is set before the base class's initView runs.
        getWindow().setNavigationBarColor(Color.BLACK);
        super.initView();
        initDispatchFalse(true);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.story_chat_home_activity;
    }

    @Override
    protected void initBeforeViewCreated() {

    }
}
