/*
 * Dagger factory that builds an AgentBlockServiceImpl from a network client and a cache manager,
 * each read from its own provider.
 */
package com.landalix.features.shared.data.services;

import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;

import dagger.internal.Factory;

public final class AgentBlockServiceImpl_Factory implements Factory<AgentBlockServiceImpl> {
  private final Factory<NetworkClient> networkClientProvider;

  private final Factory<CacheManager> cacheManagerProvider;

  private AgentBlockServiceImpl_Factory(Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AgentBlockServiceImpl get() {
    // Each call reads both providers once, network client first, and returns a new service;
    // nothing is cached between calls.
    return newInstance(networkClientProvider.get(), cacheManagerProvider.get());
  }

  public static AgentBlockServiceImpl_Factory create(
      Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider) {
    return new AgentBlockServiceImpl_Factory(networkClientProvider, cacheManagerProvider);
  }

  /**
   * Bypasses the providers and runs the constructor with the values given, which is also how get
   * builds its result.
   */
  public static AgentBlockServiceImpl newInstance(NetworkClient networkClient,
      CacheManager cacheManager) {
    return new AgentBlockServiceImpl(networkClient, cacheManager);
  }
}
