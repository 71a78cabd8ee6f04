/*
 * Lives in the same package as SharePreferenceHelper so it can call the package-private
 * constructor. get returns a new helper every time, and single-instance behaviour comes from
 * DoubleCheck in DaggerAppComponent.
 */
package com.teltero.api.dagger.helper;

import javax.inject.Provider;

public final class SharePreferenceHelper_Factory implements Provider<SharePreferenceHelper> {
  private static final SharePreferenceHelper_Factory INSTANCE = new SharePreferenceHelper_Factory();

  public static SharePreferenceHelper_Factory create() {
    return INSTANCE;
  }

  public static SharePreferenceHelper newSharePreferenceHelper() {
    return new SharePreferenceHelper();
  }

  @Override
  public SharePreferenceHelper get() {
    return newSharePreferenceHelper();
  }
}
