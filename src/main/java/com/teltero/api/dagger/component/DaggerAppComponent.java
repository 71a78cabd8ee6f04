/*
 * Application-wide graph. Four helpers are each created at most once and combined with the
 * module's Context into one memoized DataManager. Builder requires an AppModule, and the component
 * exposes only the Context and that DataManager.
 */
package com.teltero.api.dagger.component;

import android.content.Context;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.base.model.manager.DataManager_Factory;
import com.teltero.api.dagger.helper.DataBaseHelper;
import com.teltero.api.dagger.helper.DataBaseHelper_Factory;
import com.teltero.api.dagger.helper.HttpHelper;
import com.teltero.api.dagger.helper.HttpHelper_Factory;
import com.teltero.api.dagger.helper.SharePreferenceHelper;
import com.teltero.api.dagger.helper.SharePreferenceHelper_Factory;
import com.teltero.api.dagger.helper.ThreadPoolHelper;
import com.teltero.api.dagger.helper.ThreadPoolHelper_Factory;
import com.teltero.api.dagger.module.AppModule;
import com.teltero.api.dagger.module.AppModule_ProvideContextFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept so that getContext can ask the module directly instead of going through
   * provideContextProvider.
   */
  private final AppModule appModule;

  private Provider<ThreadPoolHelper> threadPoolHelperProvider;

  private Provider<HttpHelper> httpHelperProvider;

  private Provider<SharePreferenceHelper> sharePreferenceHelperProvider;

  private Provider<DataBaseHelper> dataBaseHelperProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DataManager> dataManagerProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Each helper factory builds a new object on every get, and DoubleCheck reduces that to one
    // object per component.
    this.threadPoolHelperProvider = DoubleCheck.provider(ThreadPoolHelper_Factory.create());
    this.httpHelperProvider = DoubleCheck.provider(HttpHelper_Factory.create());
    this.sharePreferenceHelperProvider = DoubleCheck.provider(SharePreferenceHelper_Factory.create());
    this.dataBaseHelperProvider = DoubleCheck.provider(DataBaseHelper_Factory.create());
    // The context provider is not cached; the module supplies the same application context each time.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam);
    // The DataManager factory receives providers rather than instances, so helpers are built only
    // if it requests them. The DataManager itself is memoized.
    this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(threadPoolHelperProvider, httpHelperProvider, sharePreferenceHelperProvider, dataBaseHelperProvider, provideContextProvider));
  }

  @Override
  public Context getContext() {
    // Skips provideContextProvider and asks the module on every call.
    return AppModule_ProvideContextFactory.proxyProvideContext(appModule);
  }

  @Override
  public DataManager getDataManager() {
    // After the first call has built the DataManager, every call returns that same object.
    return dataManagerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModuleParam) {
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
