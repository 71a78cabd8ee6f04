package com.teltero.api.base.view.fragment;

import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.api.net.rx.listener.ILoadingListener;

/**
 * Fragment base of the MVP screens: injection runs before the view is created.
 */
public abstract class BaseIQBFragment extends BaseFragment implements ILoadingListener {

    @Override
    protected void initBeforeViewCreated() {
        injectComponent();
    }

    public void injectComponent() {
    }

    /**
     * The activity component of the host activity.
     */
    public ActivityComponent getActivityComponent() {
        if (!(requireActivity() instanceof BaseIQBActivity)) {
            // a plain BaseActivity host (the story chat home, for one) keeps no component: one for this page
            return com.teltero.api.dagger.component.DaggerActivityComponent.builder()
                    .appComponent(com.teltero.api.base.app.ApiApplication.getApp().getAppComponent())
                    .activityModule(new com.teltero.api.dagger.module.ActivityModule((com.teltero.api.base.view.activity.BaseActivity) requireActivity()))
                    .build();
        }
        return ((BaseIQBActivity) requireActivity()).getActivityComponent();
    }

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
