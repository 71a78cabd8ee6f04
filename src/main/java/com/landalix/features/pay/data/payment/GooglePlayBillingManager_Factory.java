package com.landalix.features.pay.data.payment;

import android.content.Context;

import com.landalix.core.common.api.i18n.I18nProvider;

import g4.c_2;

public final class GooglePlayBillingManager_Factory implements c_2 {
  private final c_2 contextProvider;

  private final c_2 i18nProvider;

  @Override
  public GooglePlayBillingManager get() {
    // Builds a new GooglePlayBillingManager per call, resolving Context then I18nProvider to match
    // the constructor order.
    return newInstance((Context) contextProvider.get(), (I18nProvider) i18nProvider.get());
  }

  private GooglePlayBillingManager_Factory(c_2 contextProvider,
      c_2 i18nProvider) {
    this.contextProvider = contextProvider;
    this.i18nProvider = i18nProvider;
  }

  /**
   * Both parameters share one type, so a swap compiles and fails only as a cast error at get().
   */
  public static GooglePlayBillingManager_Factory create(c_2 contextProvider,
      c_2 i18nProvider) {
    return new GooglePlayBillingManager_Factory(contextProvider, i18nProvider);
  }

  public static GooglePlayBillingManager newInstance(Context context, I18nProvider i18nProvider) {
    return new GooglePlayBillingManager(context, i18nProvider);
  }
}
