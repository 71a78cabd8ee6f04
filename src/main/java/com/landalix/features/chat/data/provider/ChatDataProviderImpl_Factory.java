package com.landalix.features.chat.data.provider;

import com.landalix.features.chat.data.local.dao.AgentDao;
import com.landalix.features.chat.data.local.dao.ChatContextDao;
import com.landalix.features.chat.data.local.dao.ChatMessageDao;
import com.landalix.features.shared.domain.services.UserCenter;

import di.Provider2;

/**
 * Produces a new ChatDataProviderImpl for every get(), combining the user center with the agent,
 * context and message DAOs.
 */
public final class ChatDataProviderImpl_Factory implements Provider2 {
  private final Provider2 userCenterProvider;

  private final Provider2 agentDaoProvider;

  private final Provider2 chatContextDaoProvider;

  private final Provider2 chatMessageDaoProvider;

  private ChatDataProviderImpl_Factory(Provider2 userCenterProvider,
      Provider2 agentDaoProvider, Provider2 chatContextDaoProvider,
      Provider2 chatMessageDaoProvider) {
    this.userCenterProvider = userCenterProvider;
    this.agentDaoProvider = agentDaoProvider;
    this.chatContextDaoProvider = chatContextDaoProvider;
    this.chatMessageDaoProvider = chatMessageDaoProvider;
  }

  @Override
  public ChatDataProviderImpl get() {
    // All four providers are queried on every call in this order. A provider that returns another
    // type throws ClassCastException.
    return newInstance((UserCenter) userCenterProvider.get(), (AgentDao) agentDaoProvider.get(), (ChatContextDao) chatContextDaoProvider.get(), (ChatMessageDao) chatMessageDaoProvider.get());
  }

  /**
   * The parameters are positional and all typed Provider2, so swapping two DAO providers still
   * compiles. The mistake only surfaces when get() casts.
   */
  public static ChatDataProviderImpl_Factory create(Provider2 userCenterProvider,
      Provider2 agentDaoProvider, Provider2 chatContextDaoProvider,
      Provider2 chatMessageDaoProvider) {
    return new ChatDataProviderImpl_Factory(userCenterProvider, agentDaoProvider, chatContextDaoProvider, chatMessageDaoProvider);
  }

  public static ChatDataProviderImpl newInstance(UserCenter userCenter, AgentDao agentDao,
      ChatContextDao chatContextDao, ChatMessageDao chatMessageDao) {
    return new ChatDataProviderImpl(userCenter, agentDao, chatContextDao, chatMessageDao);
  }
}
