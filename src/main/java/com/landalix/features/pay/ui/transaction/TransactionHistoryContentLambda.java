/*
 * Captures every argument of a FilterRow call so the row can be called again later with a fresh
 * Composer and int. invoke replays the stored values unchanged.
 */
package com.landalix.features.pay.ui.transaction;

import androidx.compose.runtime.Composer;

import com.landalix.features.pay.domain.entity.MenuItem;
import com.landalix.features.pay.domain.entity.MonthFilter;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransactionHistoryContentLambda implements Function2 {
  /**
   * The lists, selections and callbacks are captured once and never updated, so a replay uses the
   * values from when this object was made.
   */
  public final List transactions;

  public final List typeItems;

  public final List monthItems;

  public final MenuItem selectedType;

  public final MenuItem selectedMonth;

  public final MonthFilter monthFilter;

  public final Function1 onTypeSelected;

  public final Function1 onMonthSelected;

  public final Function1 onSearch;

  public final int listFlags;

  public final Function1 onItemClick;

  public final boolean enabled;

  public final Function0 onRetry;

  /**
   * These three ints, like listFlags, go to FilterRow unchanged; only the int argument of invoke
   * varies from one call to the next.
   */
  public final int changedFlags;

  public final int changedFlags1;

  public final int defaultFlags;

  public TransactionHistoryContentLambda(List transactions, List typeItems, List monthItems,
      MenuItem selectedType, MenuItem selectedMonth, MonthFilter monthFilter,
      Function1 onTypeSelected, Function1 onMonthSelected, Function1 onSearch,
      int listFlags, Function1 onItemClick, boolean enabled, Function0 onRetry,
      int changedFlags, int changedFlags1, int defaultFlags) {
    this.transactions = transactions;
    this.typeItems = typeItems;
    this.monthItems = monthItems;
    this.selectedType = selectedType;
    this.selectedMonth = selectedMonth;
    this.monthFilter = monthFilter;
    this.onTypeSelected = onTypeSelected;
    this.onMonthSelected = onMonthSelected;
    this.onSearch = onSearch;
    this.listFlags = listFlags;
    this.onItemClick = onItemClick;
    this.enabled = enabled;
    this.onRetry = onRetry;
    this.changedFlags = changedFlags;
    this.changedFlags1 = changedFlags1;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    // Unboxing here means a null second argument throws NullPointerException.
    int intValue = (Integer) p2;
    int keyedChanged1 = this.changedFlags1;
    int defaults = this.defaultFlags;
    // The argument order must match FilterRow's parameter list exactly: several neighbouring
    // parameters share a type, so a swap would still compile.
    return TransactionHistoryScreenKt.FilterRow(transactions,typeItems,monthItems,selectedType,selectedMonth,monthFilter,onTypeSelected,onMonthSelected,onSearch,listFlags,onItemClick,enabled,onRetry,changedFlags,keyedChanged1,defaults,composer,intValue);
  }
}
