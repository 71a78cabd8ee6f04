/*
 * Names UserSettingsViewModel by its fully qualified class name as a string, with a static field
 * typed to that class.
 */
package com.landalix.features.user.ui.settings;

public final class UserSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.landalix.features.user.ui.settings.UserSettingsViewModel";

  static UserSettingsViewModel keepFieldType;
}
