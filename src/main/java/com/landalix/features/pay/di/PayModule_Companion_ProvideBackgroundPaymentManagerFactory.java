/*
 * Supplies a BackgroundPaymentManager to the dependency graph by pulling a SecureStorage, Logger,
 * Json and I18nProvider from four providers and handing them to PayModule.Companion. create()
 * stores the providers and get() resolves them on each call. The static
 * provideBackgroundPaymentManager lets callers that already hold the four objects skip the
 * providers.
 */
package com.landalix.features.pay.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.SecureStorage;
import com.landalix.features.pay.domain.manager.BackgroundPaymentManager;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

/**
 * Builds a BackgroundPaymentManager from four raw Factory fields. The type of each dependency is
 * checked only by the casts in get(), so a wrongly wired provider still compiles.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PayModule_Companion_ProvideBackgroundPaymentManagerFactory implements Factory {
  private final Factory secureStorageProvider;

  private final Factory loggerProvider;

  private final Factory jsonProvider;

  private final Factory i18nProvider;

  private PayModule_Companion_ProvideBackgroundPaymentManagerFactory(
      Factory secureStorageProvider, Factory loggerProvider,
      Factory jsonProvider, Factory i18nProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.loggerProvider = loggerProvider;
    this.jsonProvider = jsonProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public BackgroundPaymentManager get() {
    // Java evaluates arguments left to right, so the providers are asked in the order storage,
    // logger, json, i18n. A provider that throws stops the later ones from being asked.
    return provideBackgroundPaymentManager((SecureStorage) secureStorageProvider.get(), (Logger) loggerProvider.get(), (Json) jsonProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static PayModule_Companion_ProvideBackgroundPaymentManagerFactory create(
      Factory secureStorageProvider, Factory loggerProvider,
      Factory jsonProvider, Factory i18nProvider) {
    return new PayModule_Companion_ProvideBackgroundPaymentManagerFactory(secureStorageProvider, loggerProvider, jsonProvider, i18nProvider);
  }

  public static BackgroundPaymentManager provideBackgroundPaymentManager(
      SecureStorage secureStorage, Logger logger, Json json, I18nProvider i18nProvider) {
    BackgroundPaymentManager manager = PayModule.Companion.provideBackgroundPaymentManager(secureStorage, logger, json, i18nProvider);
    // Dagger's check throws a NullPointerException if the module method returned null, so callers
    // never receive a null manager.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
