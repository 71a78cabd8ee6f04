/*
 * Builds an OfflineCacheManager around a CacheManager pulled from the injected factory. get() asks
 * that factory for a CacheManager and passes it to newInstance, which calls the constructor
 * directly, so each get() creates a new OfflineCacheManager.
 */
package com.landalix.features.agent.data.cache;

import com.landalix.core.storage.api.CacheManager;

import dagger.internal.Factory;

public final class OfflineCacheManager_Factory implements Factory<OfflineCacheManager> {
  private final Factory<CacheManager> cacheManagerProvider;

  private OfflineCacheManager_Factory(Factory<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public OfflineCacheManager get() {
    return newInstance(cacheManagerProvider.get());
  }

  public static OfflineCacheManager_Factory create(Factory<CacheManager> cacheManagerProvider) {
    return new OfflineCacheManager_Factory(cacheManagerProvider);
  }

  /**
   * Callable on its own when a CacheManager is already built.
   */
  public static OfflineCacheManager newInstance(CacheManager cacheManager) {
    return new OfflineCacheManager(cacheManager);
  }
}
