/*
 * Fragment base that combines the base fragment with InjectableLifecycle and forwards injection
 * and destroy to the interface defaults.
 */
package com.teltero.navigation.base.view;

import com.teltero.api.base.view.fragment.BaseIQBFragment;

import lifecycle.InjectableLifecycle;

public abstract class BaseNavigationIQBFragment extends BaseIQBFragment implements InjectableLifecycle {
    @Override
    protected void initBeforeViewCreated() {
        super.initBeforeViewCreated();
    }

    @Override
    public void onDestroy() {
        // The interface's destroy step runs before the fragment's own teardown.
        InjectableLifecycle.super.onDestroy();
        super.onDestroy();
    }

    @Override
    public void injectComponent() {
        InjectableLifecycle.super.injectComponent();
    }
}
