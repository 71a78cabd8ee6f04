/*
 * Dagger factory that builds an AppInfo from a Context provider. get reads the provider on each
 * call and hands the Context to newInstance.
 */
package com.landalix.core.common.api.utils;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppInfo_Factory implements Factory {
  private final Provider contextProvider;

  @Override
  public AppInfo get() {
    return newInstance((Context) contextProvider.get());
  }

  private AppInfo_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  // The constructor is private, so create is the only way to obtain this factory.
  public static AppInfo_Factory create(Provider contextProvider) {
    return new AppInfo_Factory(contextProvider);
  }

  public static AppInfo newInstance(Context context) {
    return new AppInfo(context);
  }
}
