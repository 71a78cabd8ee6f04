/*
 * Holds the string map key for the view model binding; it must equal ProfileEditViewModel's fully
 * qualified name.
 */
package com.landalix.features.user.ui.profile;

public final class ProfileEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileEditViewModel keepFieldType;

  public static String lazyClassKeyName = "com.landalix.features.user.ui.profile.ProfileEditViewModel";
}
