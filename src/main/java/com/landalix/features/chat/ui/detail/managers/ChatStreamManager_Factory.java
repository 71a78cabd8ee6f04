/*
 * Dagger Factory for ChatStreamManager. Each get() pulls a chat repository, message id generator,
 * MessageManager and logger from their providers and constructs a new manager. create() only
 * records the providers; nothing is resolved until get() runs.
 */
package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.repository.ChatRepository;
import com.landalix.features.chat.domain.utils.MessageIdGenerator;

import dagger.internal.Factory;

public final class ChatStreamManager_Factory implements Factory {
    private final Factory chatRepositoryProvider;
    private final Factory loggerProvider;
    private final Factory messageIdGeneratorProvider;
    private final Factory messageManagerProvider;

    @Override
    public ChatStreamManager get() {
        // The casts are unchecked until this point, so a provider returning the wrong type throws
        // ClassCastException here rather than in create().
        return newInstance((ChatRepository) this.chatRepositoryProvider.get(), (MessageIdGenerator) this.messageIdGeneratorProvider.get(), (MessageManager) this.messageManagerProvider.get(), (Logger) this.loggerProvider.get());
    }

    private ChatStreamManager_Factory(Factory chatRepositoryProvider, Factory messageIdGeneratorProvider, Factory messageManagerProvider, Factory loggerProvider) {
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.messageIdGeneratorProvider = messageIdGeneratorProvider;
        this.messageManagerProvider = messageManagerProvider;
        this.loggerProvider = loggerProvider;
    }

    public static ChatStreamManager_Factory create(Factory chatRepositoryProvider, Factory messageIdGeneratorProvider, Factory messageManagerProvider, Factory loggerProvider) {
        return new ChatStreamManager_Factory(chatRepositoryProvider, messageIdGeneratorProvider, messageManagerProvider, loggerProvider);
    }

    /**
     * The argument order matches the ChatStreamManager constructor, with MessageIdGenerator before
     * MessageManager; create() takes its providers in the same order.
     */
    public static ChatStreamManager newInstance(ChatRepository chatRepository, MessageIdGenerator messageIdGenerator, MessageManager messageManager, Logger logger) {
        return new ChatStreamManager(chatRepository, messageIdGenerator, messageManager, logger);
    }
}
