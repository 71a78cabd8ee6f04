/*
 * Builds ChatDataProviderImpl instances from four providers: a UserCenter plus the agent, chat
 * context and chat message DAOs. create stores the providers. get pulls one value from each, casts
 * it to its declared type and passes the four to newInstance, which calls the constructor. The
 * factory caches no value, so each get call builds a fresh ChatDataProviderImpl from whatever the
 * providers return.
 */
package com.landalix.features.chat.data.provider;

import com.landalix.features.chat.data.local.dao.AgentDao;
import com.landalix.features.chat.data.local.dao.ChatContextDao;
import com.landalix.features.chat.data.local.dao.ChatMessageDao;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.internal.Factory;

public final class ChatDataProviderImpl_Factory implements Factory {
  private final Factory userCenterProvider;

  private final Factory agentDaoProvider;

  private final Factory chatContextDaoProvider;

  private final Factory chatMessageDaoProvider;

  private ChatDataProviderImpl_Factory(Factory userCenterProvider,
      Factory agentDaoProvider, Factory chatContextDaoProvider,
      Factory chatMessageDaoProvider) {
    this.userCenterProvider = userCenterProvider;
    this.agentDaoProvider = agentDaoProvider;
    this.chatContextDaoProvider = chatContextDaoProvider;
    this.chatMessageDaoProvider = chatMessageDaoProvider;
  }

  @Override
  public ChatDataProviderImpl get() {
    // The casts run left to right, so a swapped pair throws ClassCastException at the first
    // mismatched cast, before the constructor runs.
    return newInstance((UserCenter) userCenterProvider.get(), (AgentDao) agentDaoProvider.get(), (ChatContextDao) chatContextDaoProvider.get(), (ChatMessageDao) chatMessageDaoProvider.get());
  }

  /**
   * The parameters are positional and all typed Factory, so swapping two DAO providers still
   * compiles. The mistake only surfaces when get() casts.
   */
  public static ChatDataProviderImpl_Factory create(Factory userCenterProvider,
      Factory agentDaoProvider, Factory chatContextDaoProvider,
      Factory chatMessageDaoProvider) {
    return new ChatDataProviderImpl_Factory(userCenterProvider, agentDaoProvider, chatContextDaoProvider, chatMessageDaoProvider);
  }

  public static ChatDataProviderImpl newInstance(UserCenter userCenter, AgentDao agentDao,
      ChatContextDao chatContextDao, ChatMessageDao chatMessageDao) {
    return new ChatDataProviderImpl(userCenter, agentDao, chatContextDao, chatMessageDao);
  }
}
