package com.landalix.features.chat.ui.settings;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.repository.ChatRepository;
import com.landalix.features.shared.domain.services.UserCenter;

/**
 * Builds BondSettingsViewModel from four providers held by reference. Nothing is resolved until
 * get is called.
 */
public final class BondSettingsViewModel_Factory implements g4.c_2 {
  private final g4.c_2 chatRepositoryProvider;

  private final g4.c_2 userCenterProvider;

  private final g4.c_2 i18nProvider;

  private final g4.c_2 loggerProvider;

  private BondSettingsViewModel_Factory(g4.c_2 chatRepositoryProvider,
      g4.c_2 userCenterProvider, g4.c_2 i18nProvider,
      g4.c_2 loggerProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.i18nProvider = i18nProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call asks every provider again and builds a new view model. A provider wired to the wrong
   * slot fails here with ClassCastException.
   */
  @Override
  public BondSettingsViewModel get() {
    return newInstance((ChatRepository) chatRepositoryProvider.get(), (UserCenter) userCenterProvider.get(), (I18nProvider) i18nProvider.get(), (Logger) loggerProvider.get());
  }

  public static BondSettingsViewModel_Factory create(
      g4.c_2 chatRepositoryProvider, g4.c_2 userCenterProvider,
      g4.c_2 i18nProvider, g4.c_2 loggerProvider) {
    return new BondSettingsViewModel_Factory(chatRepositoryProvider, userCenterProvider, i18nProvider, loggerProvider);
  }

  /**
   * Argument order must match the BondSettingsViewModel constructor: repository, user center,
   * i18n, logger.
   */
  public static BondSettingsViewModel newInstance(ChatRepository chatRepository,
      UserCenter userCenter, I18nProvider i18nProvider, Logger logger) {
    return new BondSettingsViewModel(chatRepository, userCenter, i18nProvider, logger);
  }
}
