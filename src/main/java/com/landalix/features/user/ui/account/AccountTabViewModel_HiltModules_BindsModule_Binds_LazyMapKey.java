/*
 * Holds the fully qualified AccountTabViewModel class name as a string key for the BindsModule
 * binding, plus a static field of the view model type.
 */
package com.landalix.features.user.ui.account;

public final class AccountTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.landalix.features.user.ui.account.AccountTabViewModel";

  static AccountTabViewModel keepFieldType;
}
