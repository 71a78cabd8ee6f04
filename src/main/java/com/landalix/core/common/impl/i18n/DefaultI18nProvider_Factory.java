package com.landalix.core.common.impl.i18n;

import android.content.Context;

import com.landalix.core.common.api.locale.LocaleManager;

import g4.c_2;

public final class DefaultI18nProvider_Factory implements c_2 {
  private final c_2 contextProvider;

  private final c_2 localeManagerProvider;

  /**
   * Resolves the context and locale manager providers on every call and returns a new
   * DefaultI18nProvider each time.
   */
  @Override
  public DefaultI18nProvider get() {
    return newInstance((Context) contextProvider.get(), (LocaleManager) localeManagerProvider.get());
  }

  private DefaultI18nProvider_Factory(c_2 contextProvider,
      c_2 localeManagerProvider) {
    this.contextProvider = contextProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  /**
   * Only stores the providers; neither is resolved until get().
   */
  public static DefaultI18nProvider_Factory create(c_2 contextProvider,
      c_2 localeManagerProvider) {
    return new DefaultI18nProvider_Factory(contextProvider, localeManagerProvider);
  }

  public static DefaultI18nProvider newInstance(Context context, LocaleManager localeManager) {
    return new DefaultI18nProvider(context, localeManager);
  }
}
