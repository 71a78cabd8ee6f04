package com.landalix.features.shared.data.services;

import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;

import inject.Provider2;

/**
 * Makes a new AgentBlockServiceImpl each time get() runs. It needs only network and cache
 * providers, with no logger.
 */
public final class AgentBlockServiceImpl_Factory implements Provider2<AgentBlockServiceImpl> {
  private final Provider2<NetworkClient> networkClientProvider;

  private final Provider2<CacheManager> cacheManagerProvider;

  private AgentBlockServiceImpl_Factory(Provider2<NetworkClient> networkClientProvider,
      Provider2<CacheManager> cacheManagerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AgentBlockServiceImpl get() {
    // Both providers are read per call, so their own scoping decides sharing.
    return newInstance(networkClientProvider.get(), cacheManagerProvider.get());
  }

  public static AgentBlockServiceImpl_Factory create(
      Provider2<NetworkClient> networkClientProvider,
      Provider2<CacheManager> cacheManagerProvider) {
    return new AgentBlockServiceImpl_Factory(networkClientProvider, cacheManagerProvider);
  }

  /**
   * Direct construction path without any provider lookup.
   */
  public static AgentBlockServiceImpl newInstance(NetworkClient networkClient,
      CacheManager cacheManager) {
    return new AgentBlockServiceImpl(networkClient, cacheManager);
  }
}
