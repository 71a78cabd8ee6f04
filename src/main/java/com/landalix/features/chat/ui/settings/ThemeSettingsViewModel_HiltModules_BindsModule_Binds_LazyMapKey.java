/*
 * Names ThemeSettingsViewModel as a string map key, and the static field of that type keeps the
 * class referenced.
 */
package com.landalix.features.chat.ui.settings;

public final class ThemeSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ThemeSettingsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.landalix.features.chat.ui.settings.ThemeSettingsViewModel";
}
