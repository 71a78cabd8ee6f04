package com.landalix.core.storage.impl.upload.cache;

import com.landalix.core.storage.api.CacheManager;

import g4.c_2;

/**
 * Each get call builds a new UploadCacheManager around whatever CacheManager the provider returns
 * then.
 */
public final class UploadCacheManager_Factory implements c_2 {
  private final c_2 cacheManagerProvider;

  private UploadCacheManager_Factory(c_2 cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UploadCacheManager get() {
    return newInstance((CacheManager) cacheManagerProvider.get());
  }

  public static UploadCacheManager_Factory create(c_2 cacheManagerProvider) {
    return new UploadCacheManager_Factory(cacheManagerProvider);
  }

  public static UploadCacheManager newInstance(CacheManager cacheManager) {
    return new UploadCacheManager(cacheManager);
  }
}
