/*
 * Assembles DefaultStorageCore from ten collaborators: the Android Context, a Logger and eight
 * storage services. These cover the database, files, cache, secure storage, preferences, uploads,
 * metrics and Firebase integration. create() records one provider per collaborator and resolves
 * nothing. get() resolves all ten in constructor order and calls newInstance, which calls the
 * constructor directly. Each get() thus yields a new DefaultStorageCore, while its collaborators
 * are new or shared depending on how their own providers are bound.
 */
package com.landalix.core.storage.impl;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.core.storage.api.DatabaseManager;
import com.landalix.core.storage.api.FileManager;
import com.landalix.core.storage.api.FileUploadService;
import com.landalix.core.storage.api.PreferencesManager;
import com.landalix.core.storage.api.SecureStorage;
import com.landalix.core.storage.api.StorageFirebaseIntegration;
import com.landalix.core.storage.api.StorageMetrics;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultStorageCore_Factory implements Factory<DefaultStorageCore> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DatabaseManager> databaseProvider;

  private final Provider<FileManager> fileProvider;

  private final Provider<CacheManager> cacheProvider;

  private final Provider<SecureStorage> secureProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<FileUploadService> fileUploadProvider;

  private final Provider<StorageMetrics> metricsProvider;

  private final Provider<StorageFirebaseIntegration> firebaseProvider;

  // All ten parameters have distinct provider types, so swapping two arguments in create() does
  // not compile. This differs from the two String providers in the network config factory.
  private DefaultStorageCore_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<DatabaseManager> databaseProvider,
      Provider<FileManager> fileProvider, Provider<CacheManager> cacheProvider,
      Provider<SecureStorage> secureProvider, Provider<PreferencesManager> preferencesProvider,
      Provider<FileUploadService> fileUploadProvider, Provider<StorageMetrics> metricsProvider,
      Provider<StorageFirebaseIntegration> firebaseProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.databaseProvider = databaseProvider;
    this.fileProvider = fileProvider;
    this.cacheProvider = cacheProvider;
    this.secureProvider = secureProvider;
    this.preferencesProvider = preferencesProvider;
    this.fileUploadProvider = fileUploadProvider;
    this.metricsProvider = metricsProvider;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public DefaultStorageCore get() {
    // Resolving all ten up front means a failure in any provider, such as the database or Firebase
    // one, aborts construction before DefaultStorageCore receives anything. Resolution runs left
    // to right, context first and firebase last.
    return newInstance(contextProvider.get(), loggerProvider.get(), databaseProvider.get(), fileProvider.get(), cacheProvider.get(), secureProvider.get(), preferencesProvider.get(), fileUploadProvider.get(), metricsProvider.get(), firebaseProvider.get());
  }

  public static DefaultStorageCore_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider, Provider<DatabaseManager> databaseProvider,
      Provider<FileManager> fileProvider, Provider<CacheManager> cacheProvider,
      Provider<SecureStorage> secureProvider, Provider<PreferencesManager> preferencesProvider,
      Provider<FileUploadService> fileUploadProvider, Provider<StorageMetrics> metricsProvider,
      Provider<StorageFirebaseIntegration> firebaseProvider) {
    return new DefaultStorageCore_Factory(contextProvider, loggerProvider, databaseProvider, fileProvider, cacheProvider, secureProvider, preferencesProvider, fileUploadProvider, metricsProvider, firebaseProvider);
  }

  // Parameter names here differ from the field names, for example databaseManager versus
  // databaseProvider. Only position binds them, matching the DefaultStorageCore constructor one
  // for one. No null checks are made.
  public static DefaultStorageCore newInstance(Context context, Logger logger,
      DatabaseManager databaseManager, FileManager fileManager, CacheManager cacheManager,
      SecureStorage secureStorage, PreferencesManager preferencesManager,
      FileUploadService fileUploadService, StorageMetrics storageMetrics,
      StorageFirebaseIntegration storageFirebaseIntegration) {
    return new DefaultStorageCore(context, logger, databaseManager, fileManager, cacheManager, secureStorage, preferencesManager, fileUploadService, storageMetrics, storageFirebaseIntegration);
  }
}
