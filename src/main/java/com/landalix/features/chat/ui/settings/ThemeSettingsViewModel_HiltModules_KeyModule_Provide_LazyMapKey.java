/*
 * Holds the fully qualified ThemeSettingsViewModel class name as a key string, plus a null
 * package-private field typed as that class.
 */
package com.landalix.features.chat.ui.settings;

public final class ThemeSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.landalix.features.chat.ui.settings.ThemeSettingsViewModel";

  static ThemeSettingsViewModel keepFieldType = null;
}
