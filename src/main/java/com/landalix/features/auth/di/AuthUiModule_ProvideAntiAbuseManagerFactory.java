/*
 * Supplies an AntiAbuseManager to Dagger by reading a Context and an I18nProvider from its two
 * providers on every get call, then leaving construction to AuthUiModule.INSTANCE. The static
 * provideAntiAbuseManager lets callers skip the providers and pass the dependencies directly, and
 * either path rejects a null result.
 */
package com.landalix.features.auth.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.features.auth.utils.AntiAbuseManager;

import dagger.internal.Factory;

public final class AuthUiModule_ProvideAntiAbuseManagerFactory implements Factory {
  private final Factory contextProvider;

  private final Factory i18nProvider;

  private AuthUiModule_ProvideAntiAbuseManagerFactory(Factory contextProvider,
      Factory i18nProvider) {
    this.contextProvider = contextProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public AntiAbuseManager get() {
    // Both providers are queried again on each call, so whether instances are reused depends on
    // the providers passed to create.
    return provideAntiAbuseManager((Context) contextProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static AuthUiModule_ProvideAntiAbuseManagerFactory create(
      Factory contextProvider, Factory i18nProvider) {
    return new AuthUiModule_ProvideAntiAbuseManagerFactory(contextProvider, i18nProvider);
  }

  public static AntiAbuseManager provideAntiAbuseManager(Context context,
      I18nProvider i18nProvider) {
    AntiAbuseManager antiAbuseManager = AuthUiModule.INSTANCE.provideAntiAbuseManager(context, i18nProvider);
    Preconditions.checkNotNullFromProvides(antiAbuseManager);
    return antiAbuseManager;
  }
}
