/*
 * No-argument callback that runs one of five filter-chip or filter-dialog handlers of the
 * transaction screen, picked by the id given at construction.
 */
package com.landalix.features.pay.ui.transaction;

import kotlin.jvm.functions.Function0;

public final class FilterChipsRowLambda implements Function0 {
  public final int $id;

  public FilterChipsRowLambda(int $id) {
    this.$id = $id;
  }

  @Override
  public final Object invoke() {
    switch ($id) {
      case 0:
          return TransactionHistoryScreenKt$FilterChipsRow$1.invoke$lambda$18$lambda$11();
      case 1:
          return TransactionHistoryScreenKt$FilterChipsRow$1.invoke$lambda$18$lambda$15();
      case 2:
          return TransactionHistoryScreenKt$FilterChipsRow$1.invoke$lambda$18$lambda$18$lambda$17();
      case 3:
          return TransactionHistoryScreenKt$FilterChipsRow$1.invoke$lambda$18$lambda$9();
      // Any id other than 0 to 3 runs the filter dialog handler, so a new case must be added above
      // this default.
      default:
          return TransactionHistoryScreenKt.TransactionFilterDialog$lambda$40$lambda$37();
    }
  }
}
