/*
 * Builds ChatNetworkRepository instances from six providers: a CacheManager, a NetworkClient, a
 * ChatMapper, a Logger, an I18nProvider and a UserSessionManager. create only stores them. get
 * fetches one value from each, casts it and passes all six to newInstance, which invokes the
 * constructor. Nothing is cached here, so each get call returns a new repository.
 */
package com.landalix.features.chat.data.repository;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.chat.data.mapper.ChatMapper;

import dagger.internal.Factory;

public final class ChatNetworkRepository_Factory implements Factory {
  private final Factory cacheManagerProvider;

  private final Factory networkClientProvider;

  private final Factory chatMapperProvider;

  private final Factory loggerProvider;

  /**
   * This field has no Provider suffix in its name, but it still holds a Factory that supplies the
   * I18nProvider, not the I18nProvider itself.
   */
  private final Factory i18nProvider;

  private final Factory userSessionManagerProvider;

  private ChatNetworkRepository_Factory(Factory cacheManagerProvider,
      Factory networkClientProvider, Factory chatMapperProvider,
      Factory loggerProvider, Factory i18nProvider,
      Factory userSessionManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkClientProvider = networkClientProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public ChatNetworkRepository get() {
    // The cast order follows the constructor: cache, network client, mapper, logger, i18n, session
    // manager. A wrong provider type surfaces as ClassCastException during get.
    return newInstance((CacheManager) cacheManagerProvider.get(), (NetworkClient) networkClientProvider.get(), (ChatMapper) chatMapperProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get(), (UserSessionManager) userSessionManagerProvider.get());
  }

  /**
   * Every parameter is an untyped Factory. The argument order here is the only thing tying each
   * provider to its role.
   */
  public static ChatNetworkRepository_Factory create(Factory cacheManagerProvider,
      Factory networkClientProvider, Factory chatMapperProvider,
      Factory loggerProvider, Factory i18nProvider,
      Factory userSessionManagerProvider) {
    return new ChatNetworkRepository_Factory(cacheManagerProvider, networkClientProvider, chatMapperProvider, loggerProvider, i18nProvider, userSessionManagerProvider);
  }

  /**
   * A caller that already holds the six dependencies can call this directly and skip the
   * providers.
   */
  public static ChatNetworkRepository newInstance(CacheManager cacheManager,
      NetworkClient networkClient, ChatMapper chatMapper, Logger logger, I18nProvider i18nProvider,
      UserSessionManager userSessionManager) {
    return new ChatNetworkRepository(cacheManager, networkClient, chatMapper, logger, i18nProvider, userSessionManager);
  }
}
