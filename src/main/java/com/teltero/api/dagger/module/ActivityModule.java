package com.teltero.api.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import com.teltero.api.base.view.activity.BaseActivity;

/**
 * Supplies the activity being injected, and it as lifecycle owner, to the activity component.
 */
public class ActivityModule {
    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseActivity provideActivity() {
        return activity;
    }

    public LifecycleOwner provideLifecycleProvider() {
        return activity;
    }
}
