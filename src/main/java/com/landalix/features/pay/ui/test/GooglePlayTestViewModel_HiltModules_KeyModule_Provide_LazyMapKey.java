/*
 * Holds the class name used as the lazy map key for this key-set entry.
 */
package com.landalix.features.pay.ui.test;

public final class GooglePlayTestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GooglePlayTestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.landalix.features.pay.ui.test.GooglePlayTestViewModel";
}
