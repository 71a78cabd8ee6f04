package com.teltero.api.base.view.fragment;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.dagger.component.DaggerActivityComponent;
import com.teltero.api.dagger.module.ActivityModule;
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
     * The activity component of the host activity; a plain BaseActivity host (the user pages' containers) gets one
     * made for it.
     */
    public ActivityComponent getActivityComponent() {
        if (!(requireActivity() instanceof BaseIQBActivity)) {
            return DaggerActivityComponent.builder()
                    .appComponent(ApiApplication.getApp().getAppComponent())
                    .activityModule(new ActivityModule((BaseActivity) requireActivity()))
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
