package com.landalix.features.user.ui.username;

public final class UsernameSetupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Its type keeps a reference to the view model class.
  static UsernameSetupViewModel keepFieldType;

  /**
   * Must stay the view model's fully qualified class name, the same as the binds key.
   */
  public static String lazyClassKeyName = "com.landalix.features.user.ui.username.UsernameSetupViewModel";
}
