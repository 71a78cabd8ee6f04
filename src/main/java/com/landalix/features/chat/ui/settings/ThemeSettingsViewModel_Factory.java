package com.landalix.features.chat.ui.settings;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.features.chat.domain.repository.ChatRepository;

/**
 * Builds ThemeSettingsViewModel from a repository and an i18n provider. Each get call makes a new
 * instance.
 */
public final class ThemeSettingsViewModel_Factory implements g4.c_2 {
  private final g4.c_2 chatRepositoryProvider;

  private final g4.c_2 i18nProvider;

  private ThemeSettingsViewModel_Factory(g4.c_2 chatRepositoryProvider,
      g4.c_2 i18nProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public ThemeSettingsViewModel get() {
    return newInstance((ChatRepository) chatRepositoryProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static ThemeSettingsViewModel_Factory create(
      g4.c_2 chatRepositoryProvider, g4.c_2 i18nProvider) {
    return new ThemeSettingsViewModel_Factory(chatRepositoryProvider, i18nProvider);
  }

  /**
   * Order is repository then i18n, matching the ThemeSettingsViewModel constructor.
   */
  public static ThemeSettingsViewModel newInstance(ChatRepository chatRepository,
      I18nProvider i18nProvider) {
    return new ThemeSettingsViewModel(chatRepository, i18nProvider);
  }
}
