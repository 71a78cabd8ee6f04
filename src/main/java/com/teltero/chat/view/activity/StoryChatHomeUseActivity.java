/*
 * Hosts the story chat use list fragment, looked up by its router path, and reuses the same layout
 * and container id as StoryChatHomeActivity.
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
@Route(path = "/story_chat_home_use_page/teltero/activity/")
public class StoryChatHomeUseActivity extends BaseActivity {
    private BaseFragment fragment;

    @Override
    public BaseFragment initFragment() {
        if (fragment == null) {
            // The fragment is looked up once and cached; the cast fails if the route yields
            // anything other than a BaseFragment.
            fragment = (BaseFragment) RouterNavigator.router().build("/story_chat_use_list/teltero/fragment/").navigate();
        }
        return fragment;
    }

    @Override
    public int initFragmentId() {
        // The id comes from the shared story_chat_home_activity layout, which setLayoutResourceID
        // also returns.
        return R.id.story_chat_home_page_layout;
    }

    @Override
    protected void initOnClicked() {

    }

    @Override
    protected void initView() {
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
