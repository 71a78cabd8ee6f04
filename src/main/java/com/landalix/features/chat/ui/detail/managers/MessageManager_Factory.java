/*
 * Dagger Factory for MessageManager, which needs six collaborators: repository, sync manager,
 * local DAO, remote API, id generator and logger. get() resolves each provider and hands the
 * instances to newInstance, producing a new MessageManager on every call. create() just records
 * the six providers and performs no lookup.
 */
package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.data.api.ChatApi;
import com.landalix.features.chat.data.local.dao.ChatMessageDao;
import com.landalix.features.chat.domain.repository.ChatRepository;
import com.landalix.features.chat.domain.usecase.ChatMessageSyncManager;
import com.landalix.features.chat.domain.utils.MessageIdGenerator;

import dagger.internal.Factory;

public final class MessageManager_Factory implements Factory {
    private final Factory chatApiProvider;
    private final Factory chatMessageDaoProvider;
    private final Factory chatMessageSyncManagerProvider;
    private final Factory chatRepositoryProvider;
    private final Factory loggerProvider;
    private final Factory messageIdGeneratorProvider;

    @Override
    public MessageManager get() {
        // Resolution follows the constructor order: repository, sync manager, DAO, API, id
        // generator, logger. Each provider's get() runs exactly once per MessageManager built.
        return newInstance((ChatRepository) this.chatRepositoryProvider.get(), (ChatMessageSyncManager) this.chatMessageSyncManagerProvider.get(), (ChatMessageDao) this.chatMessageDaoProvider.get(), (ChatApi) this.chatApiProvider.get(), (MessageIdGenerator) this.messageIdGeneratorProvider.get(), (Logger) this.loggerProvider.get());
    }

    private MessageManager_Factory(Factory chatRepositoryProvider, Factory chatMessageSyncManagerProvider, Factory chatMessageDaoProvider, Factory chatApiProvider, Factory messageIdGeneratorProvider, Factory loggerProvider) {
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.chatMessageSyncManagerProvider = chatMessageSyncManagerProvider;
        this.chatMessageDaoProvider = chatMessageDaoProvider;
        this.chatApiProvider = chatApiProvider;
        this.messageIdGeneratorProvider = messageIdGeneratorProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Every parameter is a raw Factory, so passing two providers in the wrong positions compiles
     * and only fails later with a ClassCastException inside get().
     */
    public static MessageManager_Factory create(Factory chatRepositoryProvider, Factory chatMessageSyncManagerProvider, Factory chatMessageDaoProvider, Factory chatApiProvider, Factory messageIdGeneratorProvider, Factory loggerProvider) {
        return new MessageManager_Factory(chatRepositoryProvider, chatMessageSyncManagerProvider, chatMessageDaoProvider, chatApiProvider, messageIdGeneratorProvider, loggerProvider);
    }

    /**
     * Direct construction path that bypasses the providers entirely.
     */
    public static MessageManager newInstance(ChatRepository chatRepository, ChatMessageSyncManager chatMessageSyncManager, ChatMessageDao chatMessageDao, ChatApi chatApi, MessageIdGenerator messageIdGenerator, Logger logger) {
        return new MessageManager(chatRepository, chatMessageSyncManager, chatMessageDao, chatApi, messageIdGenerator, logger);
    }
}
