/*
 * Builds AntiAbuseManager objects from a Context provider and an I18nProvider provider. create
 * stores both, and get fetches one value from each in that order, casts it and hands them to
 * newInstance, which calls the AntiAbuseManager constructor.
 */
package com.landalix.features.auth.utils;

import android.content.Context;

import com.landalix.core.common.api.i18n.I18nProvider;

import dagger.internal.Factory;

public final class AntiAbuseManager_Factory implements Factory {
  private final Factory contextProvider;

  /**
   * This field holds the Factory that yields the I18nProvider, not the I18nProvider itself.
   */
  private final Factory i18nProvider;

  private AntiAbuseManager_Factory(Factory contextProvider,
      Factory i18nProvider) {
    this.contextProvider = contextProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public AntiAbuseManager get() {
    return newInstance((Context) contextProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static AntiAbuseManager_Factory create(Factory contextProvider,
      Factory i18nProvider) {
    return new AntiAbuseManager_Factory(contextProvider, i18nProvider);
  }

  public static AntiAbuseManager newInstance(Context context, I18nProvider i18nProvider) {
    return new AntiAbuseManager(context, i18nProvider);
  }
}
