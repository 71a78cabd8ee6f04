package com.landalix.core.storage.impl.cache;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheSerializer;
import com.landalix.core.storage.api.StorageFirebaseIntegration;

import g4.c_2;

/**
 * Dependencies are held as providers and resolved only when get() runs, not when the factory is
 * created.
 */
public final class DefaultCacheManager_Factory implements c_2 {
  private final c_2 contextProvider;

  private final c_2 firebaseProvider;

  private final c_2 cacheSerializerProvider;

  private final c_2 loggerProvider;

  private DefaultCacheManager_Factory(c_2 contextProvider,
      c_2 firebaseProvider,
      c_2 cacheSerializerProvider, c_2 loggerProvider) {
    this.contextProvider = contextProvider;
    this.firebaseProvider = firebaseProvider;
    this.cacheSerializerProvider = cacheSerializerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DefaultCacheManager get() {
    // Every call resolves all four providers and builds a new DefaultCacheManager. A provider that
    // yields the wrong type fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (StorageFirebaseIntegration) firebaseProvider.get(), (CacheSerializer) cacheSerializerProvider.get(), (Logger) loggerProvider.get());
  }

  public static DefaultCacheManager_Factory create(c_2 contextProvider,
      c_2 firebaseProvider,
      c_2 cacheSerializerProvider, c_2 loggerProvider) {
    return new DefaultCacheManager_Factory(contextProvider, firebaseProvider, cacheSerializerProvider, loggerProvider);
  }

  /**
   * The argument order must match the DefaultCacheManager constructor.
   */
  public static DefaultCacheManager newInstance(Context context,
      StorageFirebaseIntegration firebase, CacheSerializer cacheSerializer, Logger logger) {
    return new DefaultCacheManager(context, firebase, cacheSerializer, logger);
  }
}
