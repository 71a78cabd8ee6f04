/*
 * Builds GooglePlayBillingManager objects from two providers, an Android Context and an
 * I18nProvider. Each get call resolves both providers and passes the results to newInstance, so
 * the manager receives whatever those providers yield at that moment. Because the constructor is
 * private, create is the public way to build the factory.
 */
package com.landalix.features.pay.data.payment;

import android.content.Context;

import com.landalix.core.common.api.i18n.I18nProvider;

import dagger.internal.Factory;

public final class GooglePlayBillingManager_Factory implements Factory {
  private final Factory contextProvider;

  private final Factory i18nProvider;

  @Override
  public GooglePlayBillingManager get() {
    return newInstance((Context) contextProvider.get(), (I18nProvider) i18nProvider.get());
  }

  private GooglePlayBillingManager_Factory(Factory contextProvider,
      Factory i18nProvider) {
    this.contextProvider = contextProvider;
    this.i18nProvider = i18nProvider;
  }

  public static GooglePlayBillingManager_Factory create(Factory contextProvider,
      Factory i18nProvider) {
    return new GooglePlayBillingManager_Factory(contextProvider, i18nProvider);
  }

  public static GooglePlayBillingManager newInstance(Context context, I18nProvider i18nProvider) {
    return new GooglePlayBillingManager(context, i18nProvider);
  }
}
