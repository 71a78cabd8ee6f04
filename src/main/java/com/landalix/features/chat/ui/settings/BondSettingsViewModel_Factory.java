/*
 * Builds BondSettingsViewModel for dependency injection: create stores four providers, and each
 * get call asks every provider for its current value, casts it to the expected type, and passes
 * all four to newInstance, which calls the view model constructor. The providers are stored and
 * passed in the same order as the constructor parameters: repository, user center, i18n, logger.
 */
package com.landalix.features.chat.ui.settings;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.repository.ChatRepository;
import com.landalix.features.shared.domain.services.UserCenter;
import dagger.internal.Factory;

public final class BondSettingsViewModel_Factory implements Factory {
  private final Factory chatRepositoryProvider;

  private final Factory userCenterProvider;

  private final Factory i18nProvider;

  private final Factory loggerProvider;

  private BondSettingsViewModel_Factory(Factory chatRepositoryProvider,
      Factory userCenterProvider, Factory i18nProvider,
      Factory loggerProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.i18nProvider = i18nProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BondSettingsViewModel get() {
    // The casts are unchecked, so a provider that yields the wrong type fails here with a
    // ClassCastException rather than in create.
    return newInstance((ChatRepository) chatRepositoryProvider.get(), (UserCenter) userCenterProvider.get(), (I18nProvider) i18nProvider.get(), (Logger) loggerProvider.get());
  }

  public static BondSettingsViewModel_Factory create(
      Factory chatRepositoryProvider, Factory userCenterProvider,
      Factory i18nProvider, Factory loggerProvider) {
    return new BondSettingsViewModel_Factory(chatRepositoryProvider, userCenterProvider, i18nProvider, loggerProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the view model without any
   * providers.
   */
  public static BondSettingsViewModel newInstance(ChatRepository chatRepository,
      UserCenter userCenter, I18nProvider i18nProvider, Logger logger) {
    return new BondSettingsViewModel(chatRepository, userCenter, i18nProvider, logger);
  }
}
