/*
 * No-argument action that keeps two captured values and, depending on id, passes them cast to a
 * month filter handler, to the filter dialog handler or to the screen's view-model handler.
 */
package com.landalix.features.pay.ui.transaction;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransactionFilterLambda implements Function0 {
  public final int $id;

  /**
   * Stored untyped and cast in each case, so id 0 needs two Function1 values, id 1 needs a
   * Function1 and a MutableState, and any other id needs a TransactionHistoryViewModel and a
   * State.
   */
  public final Object primary;

  public final Object secondary;

  public TransactionFilterLambda(int $id, Object primary, Object secondary) {
    this.$id = $id;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final Object invoke() {
    switch ($id) {
      case 0:
          return TransactionHistoryScreenKt$FilterRow$1$3$3.invoke$lambda$23$lambda$22$lambda$21$lambda$20((Function1)primary,(Function1)secondary);
      case 1:
          return TransactionHistoryScreenKt$TransactionFilterDialog$1.invoke$lambda$5((Function1)primary,(MutableState)secondary);
      default:
          return TransactionHistoryScreenKt$TransactionHistoryScreen$5.TransactionHistoryScreen$lambda$3$lambda$2((TransactionHistoryViewModel)primary,(State)secondary);
    }
  }
}
