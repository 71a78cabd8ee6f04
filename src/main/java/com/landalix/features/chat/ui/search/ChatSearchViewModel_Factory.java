package com.landalix.features.chat.ui.search;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.features.chat.domain.repository.ChatRepository;
import com.landalix.features.shared.domain.services.UserCenter;

import di.Provider2;

/**
 * This builds ChatSearchViewModel from three providers and pulls a value from each provider on
 * every get call.
 */
public final class ChatSearchViewModel_Factory implements Provider2 {
    private final Provider2 chatRepositoryProvider;

    private final Provider2 i18nProvider;

    private final Provider2 userCenterProvider;

    @Override
    public ChatSearchViewModel get() {
        // The casts follow the constructor order: repository, i18n, then user center. A provider
        // that yields the wrong type fails here with ClassCastException.
        return newInstance((ChatRepository) chatRepositoryProvider.get(), (I18nProvider) i18nProvider.get(),
                (UserCenter) userCenterProvider.get());
    }

    private ChatSearchViewModel_Factory(Provider2 chatRepositoryProvider,
                                        Provider2 i18nProvider, Provider2 userCenterProvider) {
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.i18nProvider = i18nProvider;
        this.userCenterProvider = userCenterProvider;
    }

    public static ChatSearchViewModel_Factory create(
            Provider2 chatRepositoryProvider, Provider2 i18nProvider,
            Provider2 userCenterProvider) {
        return new ChatSearchViewModel_Factory(chatRepositoryProvider, i18nProvider, userCenterProvider);
    }

    /**
     * This builds the view model directly from already resolved dependencies, without going
     * through the providers.
     */
    public static ChatSearchViewModel newInstance(ChatRepository chatRepository, I18nProvider i18nProvider,
                                                  UserCenter userCenter) {
        return new ChatSearchViewModel(chatRepository, i18nProvider, userCenter);
    }
}
