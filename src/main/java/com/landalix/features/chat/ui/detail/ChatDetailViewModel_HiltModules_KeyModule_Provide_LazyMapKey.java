/*
 * Records ChatDetailViewModel's fully qualified class name as the key name for the key-module set
 * entry.
 */
package com.landalix.features.chat.ui.detail;

public final class ChatDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.landalix.features.chat.ui.detail.ChatDetailViewModel";

  static ChatDetailViewModel keepFieldType;
}
