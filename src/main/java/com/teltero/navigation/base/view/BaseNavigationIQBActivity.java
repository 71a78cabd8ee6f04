package com.teltero.navigation.base.view;

import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.dagger.component.ActivityComponent;

/**
 * Activity base of the launch module: the screen injects itself through the activity component.
 */
public abstract class BaseNavigationIQBActivity extends BaseIQBActivity {

    public abstract void inject(ActivityComponent activityComponent);

    public abstract Object getPresenter();

    @Override
    public void injectComponent() {
        inject(getActivityComponent());
    }

    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }
}
