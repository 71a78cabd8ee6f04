/*
 * Names UserSettingsViewModel by its fully qualified class name for the key module entry, with a
 * static field typed to that class.
 */
package com.landalix.features.user.ui.settings;

public final class UserSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.landalix.features.user.ui.settings.UserSettingsViewModel";

  static UserSettingsViewModel keepFieldType;
}
