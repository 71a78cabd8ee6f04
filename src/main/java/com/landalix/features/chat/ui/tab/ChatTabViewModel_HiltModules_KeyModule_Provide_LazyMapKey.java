package com.landalix.features.chat.ui.tab;

// Holds the view model's class name used as the lazy map key.
public final class ChatTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChatTabViewModel keepFieldType;

  /**
   * Must equal ChatTabViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName =  "com.landalix.features.chat.ui.tab.ChatTabViewModel";
}
