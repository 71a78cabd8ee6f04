/*
 * Hosts one fragment, fetched by its route path, inside user_home_page_layout of
 * user_home_page_activity, and handles no clicks of its own.
 */
package com.teltero.user.view.activity;

import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.users.R;

import navigation.RouterNavigator;

/**
 * 用户虚拟页面容器.
 */
@Route(path = "/user_main_virtual_page/teltero/activity/")
public class UserMainVirtualActivity extends BaseActivity {
    /**
     * Created on the first initFragment call and reused afterwards, so repeated calls return one
     * instance.
     */
    private BaseFragment fragment;



    @Override
    public BaseFragment initFragment() {
        if (null == fragment) {
            // The router result is cast straight to BaseFragment, so the path must resolve to a
            // BaseFragment subclass.
            fragment = (BaseFragment) RouterNavigator.router()
                    .build("/user_main_mine/teltero/fragment/")
                    .navigate();
        }
        return fragment;
    }

    @Override
    public int initFragmentId() {
        // The container view in user_home_page_activity that receives the fragment.
        return R.id.user_home_page_layout;
    }

    @Override
    protected void initBeforeViewCreated() {

    }

    @Override
    protected void initView() {
        // Sets the navigation bar to opaque black before the base initView runs.
        getWindow().setNavigationBarColor(Color.BLACK);
        super.initView();
        initDispatchFalse(true);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_home_page_activity;
    }

    @Override
    protected void initOnClicked() {

    }
}
