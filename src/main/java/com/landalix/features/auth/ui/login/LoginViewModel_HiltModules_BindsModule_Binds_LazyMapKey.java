/*
 * Holds the LoginViewModel class name as the string key for the binding side of the lazy view
 * model map.
 */
package com.landalix.features.auth.ui.login;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.landalix.features.auth.ui.login.LoginViewModel";

  static LoginViewModel keepFieldType;
}
