/*
 * One-argument callback that routes to one of eleven handlers by id. Id 0 passes a LazyListScope
 * to a list builder. Ids 1 and 2 receive a filter dialog pick, a TransactionType or a String. Ids
 * 3 and up receive a TransactionHistoryState for the view model's load, refresh and error-clearing
 * steps.
 */
package com.landalix.features.pay.ui.transaction;

import androidx.compose.foundation.lazy.LazyListScope;

import com.landalix.features.pay.domain.entity.TransactionType;
import kotlin.jvm.functions.Function1;

public final class TransactionHistoryActionRouter implements Function1 {
  public final int $id;

  public TransactionHistoryActionRouter(int $id) {
    this.$id = $id;
  }

  @Override
  public final Object invoke(Object p1) {
    // The id fixes the argument type, so passing another type for that id throws
    // ClassCastException at the cast.
    switch ($id) {
      case 0:
          return ComposableSingletons$TransactionHistoryScreenKt$lambda$1515997171$1.lambda$1515997171$lambda$1((LazyListScope)p1);
      case 1:
          return TransactionHistoryScreenKt$TransactionFilterDialog$2$1$1.invoke$lambda$3$lambda$1((TransactionType)p1);
      case 2:
          return TransactionHistoryScreenKt$TransactionFilterDialog$2$1$2.invoke$lambda$6$lambda$5((String)p1);
      case 3:
          return TransactionHistoryViewModel$loadMore$1.loadMore$lambda$28((TransactionHistoryState)p1);
      case 4:
          return TransactionHistoryViewModel$loadMore$1.clearLoadMoreFlag$lambda$29((TransactionHistoryState)p1);
      case 5:
          return TransactionHistoryViewModel$loadMore$1.loadMore$lambda$29((TransactionHistoryState)p1);
      case 6:
          return TransactionHistoryViewModel$loadMore$1.loadMore$lambda$30((TransactionHistoryState)p1);
      case 7:
          return TransactionHistoryViewModel$loadTransactionHistory$1.loadTransactionHistory$lambda$13((TransactionHistoryState)p1);
      case 8:
          return TransactionHistoryViewModel$refreshData$1.refreshData$lambda$22((TransactionHistoryState)p1);
      case 9:
          return TransactionHistoryViewModel$refreshData$1.refreshData$lambda$23((TransactionHistoryState)p1);
      // Id 10 and any higher or negative id reach the error-clearing handler.
      default:
          return TransactionHistoryViewModel.clearError$lambda$30((TransactionHistoryState)p1);
    }
  }
}
