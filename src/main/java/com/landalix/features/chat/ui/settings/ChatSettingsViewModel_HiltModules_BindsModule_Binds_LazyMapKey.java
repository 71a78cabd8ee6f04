/*
 * Names ChatSettingsViewModel as a string map key, and the static field of that type keeps the
 * class referenced.
 */
package com.landalix.features.chat.ui.settings;

public final class ChatSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChatSettingsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.landalix.features.chat.ui.settings.ChatSettingsViewModel";
}
