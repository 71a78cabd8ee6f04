/*
 * Builds ThemeSettingsViewModel for dependency injection: create stores a repository provider and
 * an i18n provider, and each get call reads both, casts them, and passes them to newInstance,
 * which calls the constructor.
 */
package com.landalix.features.chat.ui.settings;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.features.chat.domain.repository.ChatRepository;
import dagger.internal.Factory;

public final class ThemeSettingsViewModel_Factory implements Factory {
  private final Factory chatRepositoryProvider;

  private final Factory i18nProvider;

  private ThemeSettingsViewModel_Factory(Factory chatRepositoryProvider,
      Factory i18nProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public ThemeSettingsViewModel get() {
    // A provider that returns the wrong type throws ClassCastException here, on the first get
    // rather than in create.
    return newInstance((ChatRepository) chatRepositoryProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static ThemeSettingsViewModel_Factory create(
      Factory chatRepositoryProvider, Factory i18nProvider) {
    return new ThemeSettingsViewModel_Factory(chatRepositoryProvider, i18nProvider);
  }

  public static ThemeSettingsViewModel newInstance(ChatRepository chatRepository,
      I18nProvider i18nProvider) {
    return new ThemeSettingsViewModel(chatRepository, i18nProvider);
  }
}
