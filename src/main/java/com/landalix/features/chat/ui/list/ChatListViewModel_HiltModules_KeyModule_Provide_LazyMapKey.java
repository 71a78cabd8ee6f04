/*
 * Stores the same class name as the key-set entry's key, together with a typed field referencing
 * the chat list view model.
 */
package com.landalix.features.chat.ui.list;

public final class ChatListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChatListViewModel keepFieldType;
  public static String lazyClassKeyName = "com.landalix.features.chat.ui.list.ChatListViewModel";
}
