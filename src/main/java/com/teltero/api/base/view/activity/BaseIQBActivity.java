/*
 * Activity base for injected screens: initBeforeViewCreated calls injectComponent, which does
 * nothing unless a screen overrides it.
 */
package com.teltero.api.base.view.activity;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.api.dagger.component.DaggerActivityComponent;
import com.teltero.api.dagger.module.ActivityModule;
import com.teltero.api.net.rx.listener.ILoadingListener;

/**
 * Activity base of the MVP screens: injection runs before the layout is set.
 */
public abstract class BaseIQBActivity extends BaseActivity implements ILoadingListener {
    private ActivityComponent activityComponent;

    @Override
    protected void initBeforeViewCreated() {
        injectComponent();
    }

    public void injectComponent() {
    }

    public ActivityComponent getActivityComponent() {
        // Built on the first call and then kept, so the activity and its BaseIQBFragment children
        // share one component; it combines the app component with an ActivityModule of this
        // activity.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .appComponent(getAppComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return activityComponent;
    }

    /**
     * The loading methods are empty here, and screens override the ones they need.
     */
    @Override
    public void showLoading() {
    }

    public void showLoading(String message) {
    }

    public void cancelLoading() {
    }

    @Override
    public void dismissLoading() {
    }
}
