/*
 * Builds DefaultCacheManager instances from four providers, one each for Context,
 * StorageFirebaseIntegration, CacheSerializer and Logger. create stores the providers. Each get()
 * pulls one value from every provider, casts it, and hands the four to newInstance, which calls
 * the constructor in that same order.
 */
package com.landalix.core.storage.impl.cache;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheSerializer;
import com.landalix.core.storage.api.StorageFirebaseIntegration;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultCacheManager_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider firebaseProvider;

  private final Provider cacheSerializerProvider;

  private final Provider loggerProvider;

  // Private, so callers go through create. Keep the argument order matching the intended field,
  // because all four are raw Provider and the compiler cannot catch a swap.
  private DefaultCacheManager_Factory(Provider contextProvider,
      Provider firebaseProvider,
      Provider cacheSerializerProvider, Provider loggerProvider) {
    this.contextProvider = contextProvider;
    this.firebaseProvider = firebaseProvider;
    this.cacheSerializerProvider = cacheSerializerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DefaultCacheManager get() {
    // Nothing is cached, so two get() calls give two managers and every provider is asked again
    // each time. A provider that yields the wrong type fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (StorageFirebaseIntegration) firebaseProvider.get(), (CacheSerializer) cacheSerializerProvider.get(), (Logger) loggerProvider.get());
  }

  public static DefaultCacheManager_Factory create(Provider contextProvider,
      Provider firebaseProvider,
      Provider cacheSerializerProvider, Provider loggerProvider) {
    return new DefaultCacheManager_Factory(contextProvider, firebaseProvider, cacheSerializerProvider, loggerProvider);
  }

  public static DefaultCacheManager newInstance(Context context,
      StorageFirebaseIntegration firebase, CacheSerializer cacheSerializer, Logger logger) {
    return new DefaultCacheManager(context, firebase, cacheSerializer, logger);
  }
}
