/*
 * Holds MainViewModel's fully qualified name as a string key, with a field whose type is that
 * class.
 */
package com.landalix.android.model;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.landalix.android.model.MainViewModel";

  static MainViewModel keepFieldType;
}
