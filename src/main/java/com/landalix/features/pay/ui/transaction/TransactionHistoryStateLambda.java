/*
 * One-argument callback holding two captured values. Id 0 fills a lazy list in the filter dialog
 * from a List and a MutableState. Id 1 sets a direction filter, and any other id selects filters
 * from two lists; both of these take a TransactionHistoryState.
 */
package com.landalix.features.pay.ui.transaction;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import com.landalix.features.pay.domain.entity.MenuItem;
import com.landalix.features.pay.domain.entity.TransactionType;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TransactionHistoryStateLambda implements Function1 {
  public final int $id;

  /**
   * Stored untyped and cast in each case, so the id must match the kinds of value stored here and
   * in secondary.
   */
  public final Object primary;

  public final Object secondary;

  public TransactionHistoryStateLambda(int $id, Object primary, Object secondary) {
    this.$id = $id;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final Object invoke(Object p1) {
    switch ($id) {
      case 0:
          return TransactionHistoryScreenKt$TransactionFilterDialog$2$1$2.invoke$lambda$10$lambda$9((List)primary,(MutableState)secondary,(LazyListScope)p1);
      case 1:
          return TransactionHistoryViewModel.setDirectionFilter$lambda$20((TransactionType)primary,(MenuItem)secondary,(TransactionHistoryState)p1);
      default:
          return TransactionHistoryViewModel.selectFilter$lambda$27((List)primary,(List)secondary,(TransactionHistoryState)p1);
    }
  }
}
