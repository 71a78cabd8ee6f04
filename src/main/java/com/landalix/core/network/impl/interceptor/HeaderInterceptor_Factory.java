/*
 * Constructs HeaderInterceptor from an Android Context, AppInfo and LocaleManager. create() keeps
 * the three providers. Every get() resolves all three afresh and calls the constructor through
 * newInstance, so each interceptor receives whatever those providers yield at that time.
 */
package com.landalix.core.network.impl.interceptor;

import android.content.Context;

import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.utils.AppInfo;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private HeaderInterceptor_Factory(Provider<Context> contextProvider,
      Provider<AppInfo> appInfoProvider, Provider<LocaleManager> localeManagerProvider) {
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // LocaleManager is fetched on each get(). An interceptor built later can therefore hold a
    // different instance than one built earlier, unless that provider is scoped.
    return newInstance(contextProvider.get(), appInfoProvider.get(), localeManagerProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<AppInfo> appInfoProvider, Provider<LocaleManager> localeManagerProvider) {
    return new HeaderInterceptor_Factory(contextProvider, appInfoProvider, localeManagerProvider);
  }

  public static HeaderInterceptor newInstance(Context context, AppInfo appInfo,
      LocaleManager localeManager) {
    return new HeaderInterceptor(context, appInfo, localeManager);
  }
}
