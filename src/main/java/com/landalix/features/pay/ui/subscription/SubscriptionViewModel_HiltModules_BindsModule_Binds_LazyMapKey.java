/*
 * Supplies the view model's fully qualified class name as a string map key for Hilt's lazy
 * class-key lookup.
 */
package com.landalix.features.pay.ui.subscription;

public final class SubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SubscriptionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.landalix.features.pay.ui.subscription.SubscriptionViewModel";
}
