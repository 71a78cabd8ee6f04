/*
 * Holds the string key for the key-set entry, the same qualified name that the binding's key class
 * uses.
 */
package com.landalix.features.user.ui.myagents;

public final class MyAgentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyAgentsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.landalix.features.user.ui.myagents.MyAgentsViewModel";
}
