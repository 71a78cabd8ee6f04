/*
 * Holds UserDataLoaderViewModel's fully qualified name as a string key, plus a field typed with
 * that class.
 */
package com.landalix.android.navigation;

public final class UserDataLoaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.landalix.android.navigation.UserDataLoaderViewModel";

  static UserDataLoaderViewModel keepFieldType;
}
