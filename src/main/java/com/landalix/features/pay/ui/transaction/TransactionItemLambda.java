package com.landalix.features.pay.ui.transaction;

import com.landalix.features.pay.domain.entity.Transaction;

public final class TransactionItemLambda implements y4.e_2 {
  public TransactionItemLambda() {
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Expects an Integer and then a Transaction. Any other types throw ClassCastException.
    return TransactionHistoryScreenKt.TransactionHistoryScreen$lambda$8$lambda$4$lambda$3((Integer)p1, (Transaction)p2);
  }
}
