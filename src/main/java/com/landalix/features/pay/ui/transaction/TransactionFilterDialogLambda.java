/*
 * One-argument callback used inside the transaction filter dialog, where one MutableState is
 * shared between two handlers selected by id.
 */
package com.landalix.features.pay.ui.transaction;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class TransactionFilterDialogLambda implements Function1 {
  public final int $id;

  public final MutableState state;

  public TransactionFilterDialogLambda(int $id, MutableState state) {
    this.$id = $id;
    this.state = state;
  }

  @Override
  public final Object invoke(Object p1) {
    int $id = this.$id;
    MutableState state = this.state;
    switch ($id) {
      case 0:
          return TransactionHistoryScreenKt$TransactionFilterDialog$2$1$1.invoke$lambda$2(state,(LazyListScope)p1);
      // Any nonzero id treats the argument as a String, so the caller must pass text here rather
      // than a LazyListScope.
      default:
          return TransactionHistoryScreenKt$TransactionFilterDialog$2$1$3.invoke$lambda$11$lambda$10(state,(String)p1);
    }
  }
}
