/*
 * Supplies CurrencyDetailViewModel's fully qualified class name as the binding's lazy map key.
 */
package com.landalix.features.pay.ui.currency;

public final class CurrencyDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CurrencyDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.landalix.features.pay.ui.currency.CurrencyDetailViewModel";
}
