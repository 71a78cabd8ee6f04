package com.landalix.features.user.ui.username;

public final class UsernameSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Its type keeps a reference to the view model class.
  static UsernameSetupViewModel keepFieldType;

  /**
   * Must stay the view model's fully qualified class name, used as its map key.
   */
  public static String lazyClassKeyName = "com.landalix.features.user.ui.username.UsernameSetupViewModel";
}
