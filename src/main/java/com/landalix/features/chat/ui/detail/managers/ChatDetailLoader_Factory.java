/*
 * Dagger Factory that builds a ChatDetailLoader from three providers. create() only stores the
 * providers, and every get() call resolves each provider again and constructs a new loader through
 * newInstance. newInstance is also usable on its own when the three dependencies are already at
 * hand.
 */
package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.repository.ChatRepository;
import com.landalix.features.shared.domain.repository.AgentCategoryRepository;

import dagger.internal.Factory;

public final class ChatDetailLoader_Factory implements Factory {
    private final Factory agentCategoryRepositoryProvider;
    private final Factory chatRepositoryProvider;
    private final Factory loggerProvider;

    @Override
    public ChatDetailLoader get() {
        // Providers are resolved in constructor order (chat repository, agent category repository,
        // logger), not in field declaration order. A provider yielding the wrong type fails here
        // with ClassCastException.
        return newInstance((ChatRepository) this.chatRepositoryProvider.get(), (AgentCategoryRepository) this.agentCategoryRepositoryProvider.get(), (Logger) this.loggerProvider.get());
    }

    /**
     * Private, so instances come only from create().
     */
    private ChatDetailLoader_Factory(Factory chatRepositoryProvider, Factory agentCategoryRepositoryProvider, Factory loggerProvider) {
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.agentCategoryRepositoryProvider = agentCategoryRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    public static ChatDetailLoader_Factory create(Factory chatRepositoryProvider, Factory agentCategoryRepositoryProvider, Factory loggerProvider) {
        return new ChatDetailLoader_Factory(chatRepositoryProvider, agentCategoryRepositoryProvider, loggerProvider);
    }

    public static ChatDetailLoader newInstance(ChatRepository chatRepository, AgentCategoryRepository agentCategoryRepository, Logger logger) {
        return new ChatDetailLoader(chatRepository, agentCategoryRepository, logger);
    }
}
