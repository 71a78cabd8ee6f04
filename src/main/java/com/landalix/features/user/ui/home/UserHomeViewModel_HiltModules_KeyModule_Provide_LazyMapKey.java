/*
 * Supplies UserHomeViewModel's fully qualified class name as the key set entry's lazy map key.
 */
package com.landalix.features.user.ui.home;

public final class UserHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UserHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.landalix.features.user.ui.home.UserHomeViewModel";
}
