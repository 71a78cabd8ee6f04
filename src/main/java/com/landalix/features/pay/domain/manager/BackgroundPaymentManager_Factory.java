/*
 * Builds a BackgroundPaymentManager from four providers: create stores them, and each get() pulls
 * one value from every provider, casts it and hands the four to newInstance, which calls the
 * constructor. Nothing is cached, so each get() yields a new manager.
 */
package com.landalix.features.pay.domain.manager;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.SecureStorage;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

public final class BackgroundPaymentManager_Factory implements Factory {
  private final Factory secureStorageProvider;

  private final Factory loggerProvider;

  private final Factory jsonProvider;

  private final Factory i18nProvider;

  /**
   * Private, so create is the only way to obtain this factory; the four providers are kept as
   * given, with no null check.
   */
  private BackgroundPaymentManager_Factory(Factory secureStorageProvider,
      Factory loggerProvider, Factory jsonProvider,
      Factory i18nProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.loggerProvider = loggerProvider;
    this.jsonProvider = jsonProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public BackgroundPaymentManager get() {
    // Providers are queried left to right in constructor order; a throwing provider, or one whose
    // value fails its cast, stops the call before any manager exists.
    return newInstance((SecureStorage) secureStorageProvider.get(), (Logger) loggerProvider.get(),
        (Json) jsonProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static BackgroundPaymentManager_Factory create(
      Factory secureStorageProvider, Factory loggerProvider,
      Factory jsonProvider, Factory i18nProvider) {
    return new BackgroundPaymentManager_Factory(secureStorageProvider, loggerProvider, jsonProvider, i18nProvider);
  }

  public static BackgroundPaymentManager newInstance(SecureStorage secureStorage, Logger logger,
      Json json, I18nProvider i18nProvider) {
    return new BackgroundPaymentManager(secureStorage, logger, json, i18nProvider);
  }
}
