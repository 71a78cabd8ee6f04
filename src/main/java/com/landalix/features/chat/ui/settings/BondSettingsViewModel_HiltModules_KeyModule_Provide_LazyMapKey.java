/*
 * Names BondSettingsViewModel as a string map key, and the static field of that type keeps the
 * class referenced.
 */
package com.landalix.features.chat.ui.settings;

public final class BondSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BondSettingsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.landalix.features.chat.ui.settings.BondSettingsViewModel";
}
