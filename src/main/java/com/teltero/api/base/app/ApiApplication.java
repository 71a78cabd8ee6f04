package com.teltero.api.base.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$teltero;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.api.dagger.component.AppComponent;
import com.teltero.api.dagger.component.DaggerAppComponent;
import com.teltero.api.dagger.module.AppModule;
import com.teltero.api.utils.ActivityHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Application of the Views app: builds the app component, starts ARouter and the preferences.
 */
public class ApiApplication extends Application {

    private static ApiApplication app;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        registerActivityLifecycleCallbacks(ActivityHelper.getInstance());
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        initRouter();
        appComponent.getDataManager().getSharePreferenceHelper().init();
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files; where that finds none
     * (a run without an APK), the route groups of the app's root table are added through
     * ARouter.addRouteGroup.
     */
    private void initRouter() {
        ARouter.init(this);
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$teltero().loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            try {
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            } catch (Exception e) {
                throw new IllegalStateException("route group " + group.getName(), e);
            }
        }
    }

    public static ApiApplication getApp() {
        return app;
    }

    public static ApiApplication getApplication() {
        return app;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
