/*
 * No-argument click action that pairs a fixed int key with a callback. It passes both to the month
 * chip, header or type chip handler chosen by id.
 */
package com.landalix.features.pay.ui.transaction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransactionHistoryScreenThunk implements Function0 {
  public final int $id;

  public final Function1 callback;

  /**
   * Fixed when the object is made, so each chip or header entry needs its own instance carrying
   * its own key.
   */
  public final int key;

  public TransactionHistoryScreenThunk(int key, int $id, Function1 callback) {
    this.$id = $id;
    this.callback = callback;
    this.key = key;
  }

  @Override
  public final Object invoke() {
    switch ($id) {
      case 0:
          Function1 callback = this.callback;
              return TransactionHistoryScreenKt.populateMonthChips$lambda$18$lambda$16$lambda$15(key, callback);
      case 1:
          callback = this.callback;
              return TransactionHistoryScreenKt.populateHeader$lambda$8$lambda$6$lambda$5(key, callback);
      default:
          callback = this.callback;
              return TransactionHistoryScreenKt.populateTypeChips$lambda$29$lambda$27$lambda$26(key, callback);
    }
  }
}
