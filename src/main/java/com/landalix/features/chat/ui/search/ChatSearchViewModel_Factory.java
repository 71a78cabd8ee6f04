/*
 * Builds ChatSearchViewModel instances for Dagger from three providers. create stores the
 * providers for the repository, the i18n provider and the user center. Each get pulls a value from
 * every provider in that order and passes them to newInstance, which calls the constructor.
 * newInstance can also be called directly with ready objects, skipping the providers.
 */
package com.landalix.features.chat.ui.search;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.features.chat.domain.repository.ChatRepository;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.internal.Factory;

public final class ChatSearchViewModel_Factory implements Factory {
    /**
     * Held as raw Factory, so get must cast; a provider yielding the wrong type fails with
     * ClassCastException inside get, not when the factory is created.
     */
    private final Factory chatRepositoryProvider;

    private final Factory i18nProvider;

    private final Factory userCenterProvider;

    @Override
    public ChatSearchViewModel get() {
        // The providers are queried on every call, so two get calls build two view models; whether
        // they share dependencies depends on what each provider returns.
        return newInstance((ChatRepository) chatRepositoryProvider.get(), (I18nProvider) i18nProvider.get(),
                (UserCenter) userCenterProvider.get());
    }

    /**
     * Private, so instances come only through create.
     */
    private ChatSearchViewModel_Factory(Factory chatRepositoryProvider,
                                        Factory i18nProvider, Factory userCenterProvider) {
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.i18nProvider = i18nProvider;
        this.userCenterProvider = userCenterProvider;
    }

    public static ChatSearchViewModel_Factory create(
            Factory chatRepositoryProvider, Factory i18nProvider,
            Factory userCenterProvider) {
        return new ChatSearchViewModel_Factory(chatRepositoryProvider, i18nProvider, userCenterProvider);
    }

    /**
     * Constructor arguments keep the same order as the providers in get.
     */
    public static ChatSearchViewModel newInstance(ChatRepository chatRepository, I18nProvider i18nProvider,
                                                  UserCenter userCenter) {
        return new ChatSearchViewModel(chatRepository, i18nProvider, userCenter);
    }
}
