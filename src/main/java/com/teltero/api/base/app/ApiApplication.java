package com.teltero.api.base.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$teltero;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.api.dagger.component.AppComponent;
import com.teltero.api.dagger.component.DaggerAppComponent;
import com.teltero.api.dagger.module.AppModule;
import com.teltero.api.pay.GooglePayTools;
import com.teltero.api.utils.ActivityHelper;
import toast.ToastUtils;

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
        ToastUtils.init(this);
        GooglePayTools.getInstance().initBillingClient(this);
        registerActivityLifecycleCallbacks(ActivityHelper.getInstance());
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        initRouter();
        appComponent.getDataManager().getSharePreferenceHelper().init();
    }

    /**
     * ARouter finds its route tables (its own and the app's) by scanning the installed dex files; where
     * that finds none (a run without an APK), the route groups of the root tables are handed to
     * LogisticsCenter before ARouter starts, so its interceptor service and the app's screens resolve.
     */
    private void initRouter() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$arouterapi().loadInto(groups);
        new ARouter$$Root$$teltero().loadInto(groups);
        for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
            try {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            } catch (Exception e) {
                throw new IllegalStateException("route group " + group.getKey(), e);
            }
        }
        ARouter.init(this);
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
