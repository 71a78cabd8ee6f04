/*
 * Click action for one entry in a filter row's menu. It carries the source callback, the picked
 * item and a result callback, and hands all three to the type, direction or month menu handler
 * chosen by id.
 */
package com.landalix.features.pay.ui.transaction;

import com.landalix.features.pay.domain.entity.MenuItem;
import com.landalix.features.pay.domain.entity.MonthFilter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterRowItemLambda implements Function0 {
  public final int $id;

  public final Function1 source;

  /**
   * Typed as Object because ids 0 and 1 hold a MenuItem while the default case holds a
   * MonthFilter; the cast in invoke fails if the id and the item type disagree.
   */
  public final Object item;

  public final Function1 callback;

  public FilterRowItemLambda(Function1 source, Object item, Function1 callback, int $id) {
    this.$id = $id;
    this.source = source;
    this.item = item;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    switch ($id) {
      case 0:
          Function1 source = this.source;
          MenuItem item = (MenuItem) this.item;
          Function1 callback = this.callback;
              return TransactionHistoryScreenKt$FilterRow$1$1$3.invoke$lambda$12$lambda$11$lambda$10(source,item,callback);
      case 1:
          source = this.source;
          item = (MenuItem) this.item;
          callback = this.callback;
              return TransactionHistoryScreenKt$FilterRow$1$2$3.invoke$lambda$17$lambda$16$lambda$15(source,item,callback);
      default:
          source = this.source;
          MonthFilter item2 = (MonthFilter) this.item;
          callback = this.callback;
              return TransactionHistoryScreenKt$FilterRow$1$3$3.invoke$lambda$23$lambda$22$lambda$21(source,item2,callback);
    }
  }
}
