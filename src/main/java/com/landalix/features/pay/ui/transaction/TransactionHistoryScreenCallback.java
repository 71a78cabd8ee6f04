/*
 * No-argument callback that hands a captured one-argument function to one of three filter-chip
 * handlers, chosen by id.
 */
package com.landalix.features.pay.ui.transaction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransactionHistoryScreenCallback implements Function0 {
  public final int $id;

  public final Function1 source;

  public TransactionHistoryScreenCallback(Function1 source, int $id) {
    this.$id = $id;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    int $id = this.$id;
    Function1 source = this.source;
    switch ($id) {
      case 0:
          return TransactionHistoryScreenKt.FilterChipsRow$lambda$13$lambda$8(source);
      case 1:
          return TransactionHistoryScreenKt.FilterChipsRow$lambda$13$lambda$10(source);
      // Id 2, and every other id outside 0 and 1, takes this branch.
      default:
          return TransactionHistoryScreenKt.FilterChipsRow$lambda$13$lambda$12(source);
    }
  }
}
