/*
 * Holds the same class-name string key as the binds-side key class, here for the key module's
 * entry.
 */
package com.landalix.features.pay.ui.subscription;

public final class SubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SubscriptionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.landalix.features.pay.ui.subscription.SubscriptionViewModel";
}
