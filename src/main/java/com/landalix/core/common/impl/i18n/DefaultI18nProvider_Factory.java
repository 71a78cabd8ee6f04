/*
 * Dagger factory that builds a DefaultI18nProvider from a Context and a LocaleManager. create
 * stores both providers. get asks each provider for a value on every call and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.landalix.core.common.impl.i18n;

import android.content.Context;

import com.landalix.core.common.api.locale.LocaleManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultI18nProvider_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider localeManagerProvider;

  @Override
  public DefaultI18nProvider get() {
    // The Context is resolved first, then the LocaleManager. Each call returns a new provider
    // instance.
    return newInstance((Context) contextProvider.get(), (LocaleManager) localeManagerProvider.get());
  }

  private DefaultI18nProvider_Factory(Provider contextProvider,
      Provider localeManagerProvider) {
    this.contextProvider = contextProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  public static DefaultI18nProvider_Factory create(Provider contextProvider,
      Provider localeManagerProvider) {
    return new DefaultI18nProvider_Factory(contextProvider, localeManagerProvider);
  }

  public static DefaultI18nProvider newInstance(Context context, LocaleManager localeManager) {
    return new DefaultI18nProvider(context, localeManager);
  }
}
