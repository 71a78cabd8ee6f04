package com.landalix.features.pay.ui.transaction;

import kotlin.jvm.functions.Function0;

public final class TransactionHistoryScreenThunk implements Function0 {
  public final int $id;

  public final y4.c_2 callback;

  public final int key;

  public TransactionHistoryScreenThunk(int key, int $id, y4.c_2 callback) {
    this.$id = $id;
    this.callback = callback;
    this.key = key;
  }

  @Override
  public final Object invoke() {
    // Id 0 fills the month chips, 1 the header, and any other id the type chips. Each one receives
    // the stored key and callback unchanged.
    switch ($id) {
      case 0:
          y4.c_2 callback = this.callback;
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
