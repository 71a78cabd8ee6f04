/*
 * Holds the class name used as the lazy map key for the view model's key-set entry.
 */
package com.landalix.features.pay.ui.transaction;

public final class TransactionHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TransactionHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.landalix.features.pay.ui.transaction.TransactionHistoryViewModel";
}
