/*
 * Keeps the chat list view model's class name as the string key for the binds entry, plus a typed
 * field that references the class.
 */
package com.landalix.features.chat.ui.list;

public final class ChatListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChatListViewModel keepFieldType;
  public static String lazyClassKeyName = "com.landalix.features.chat.ui.list.ChatListViewModel";
}
