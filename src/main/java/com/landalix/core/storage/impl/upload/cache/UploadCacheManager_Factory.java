/*
 * Dagger factory for UploadCacheManager, which wraps a CacheManager. create keeps the given
 * provider. Each get pulls a CacheManager from it, casts it and passes it to newInstance, which
 * constructs a new UploadCacheManager.
 */
package com.landalix.core.storage.impl.upload.cache;

import com.landalix.core.storage.api.CacheManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UploadCacheManager_Factory implements Factory {
  private final Provider cacheManagerProvider;

  private UploadCacheManager_Factory(Provider cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UploadCacheManager get() {
    return newInstance((CacheManager) cacheManagerProvider.get());
  }

  public static UploadCacheManager_Factory create(Provider cacheManagerProvider) {
    return new UploadCacheManager_Factory(cacheManagerProvider);
  }

  public static UploadCacheManager newInstance(CacheManager cacheManager) {
    return new UploadCacheManager(cacheManager);
  }
}
