/*
 * One-argument callback that carries one captured value. Depending on id, it looks up an Integer
 * in a captured map, or passes a month filter, search text or type filter along with a
 * TransactionHistoryState.
 */
package com.landalix.features.pay.ui.transaction;

import com.landalix.features.pay.domain.entity.MenuItem;
import com.landalix.features.pay.domain.entity.MonthFilter;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class TransactionHistoryMapLambda implements Function1 {
  public final int $id;

  /**
   * Its type depends on id: a Map for 0, a MonthFilter for 1, a String for 2, and a MenuItem for
   * any other id.
   */
  public final Object value;

  public TransactionHistoryMapLambda(Object value, int $id) {
    this.$id = $id;
    this.value = value;
  }

  @Override
  public final Object invoke(Object p1) {
    switch ($id) {
      case 0:
          return TransactionHistoryScreenKt$TransactionHistoryScreen$3$1.invoke$lambda$1((Map)value,(Integer)p1);
      case 1:
          return TransactionHistoryViewModel.setMonthFilterInternal$lambda$22((MonthFilter)value,(TransactionHistoryState)p1);
      case 2:
          return TransactionHistoryViewModel.setSearchQuery$lambda$7((String)value,(TransactionHistoryState)p1);
      default:
          return TransactionHistoryViewModel.setTypeFilter$lambda$19((MenuItem)value,(TransactionHistoryState)p1);
    }
  }
}
