/*
 * Two-argument callback that casts its untyped arguments to an Integer and a Transaction and
 * forwards them to a handler in the history screen.
 */
package com.landalix.features.pay.ui.transaction;

import com.landalix.features.pay.domain.entity.Transaction;
import kotlin.jvm.functions.Function2;

public final class TransactionItemLambda implements Function2 {
  public TransactionItemLambda() {
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return TransactionHistoryScreenKt.TransactionHistoryScreen$lambda$8$lambda$4$lambda$3((Integer)p1, (Transaction)p2);
  }
}
