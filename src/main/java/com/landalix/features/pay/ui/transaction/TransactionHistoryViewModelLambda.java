/*
 * One-argument callback bound to a TransactionHistoryViewModel that forwards its argument to one
 * of ten handlers by id. Ids 0 to 4 are screen events taking a menu item, month filter, Integer or
 * search text. Ids 5 to 9 are view-model steps for loading and for translating labels or errors.
 */
package com.landalix.features.pay.ui.transaction;

import com.landalix.features.pay.domain.entity.MenuItem;
import com.landalix.features.pay.domain.entity.MonthFilter;
import kotlin.jvm.functions.Function1;

public final class TransactionHistoryViewModelLambda implements Function1 {
  public final int $id;

  public final TransactionHistoryViewModel viewModel;

  public TransactionHistoryViewModelLambda(TransactionHistoryViewModel viewModel, int $id) {
    this.$id = $id;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object p1) {
    // The argument type depends on id: MenuItem for 0 and 1, MonthFilter for 2, Integer for 3 and
    // for 6 to 9, String for 4, and TransactionHistoryState for 5.
    switch ($id) {
      case 0:
          return TransactionHistoryScreenKt$TransactionHistoryScreen$5.invoke$lambda$6$lambda$5(viewModel,(MenuItem)p1);
      case 1:
          return TransactionHistoryScreenKt$TransactionHistoryScreen$5.invoke$lambda$9$lambda$8(viewModel,(MenuItem)p1);
      case 2:
          return TransactionHistoryScreenKt$TransactionHistoryScreen$5.invoke$lambda$12$lambda$11(viewModel,(MonthFilter)p1);
      case 3:
          return TransactionHistoryScreenKt$TransactionHistoryScreen$5.invoke$lambda$39$lambda$38(viewModel,(Integer)p1);
      case 4:
          return TransactionHistoryScreenKt$TransactionHistoryScreen$5.invoke$lambda$4(viewModel,(String)p1);
      case 5:
          return TransactionHistoryViewModel$loadTransactionHistory$1.loadTransactionHistory$lambda$2(viewModel,(TransactionHistoryState)p1);
      case 6:
          return TransactionHistoryViewModel.translateFilterLabel$lambda$38(viewModel,(Integer)p1);
      case 7:
          return TransactionHistoryViewModel.translateFilterLabel$lambda$39(viewModel,(Integer)p1);
      case 8:
          return TransactionHistoryViewModel.translateSyncError$lambda$21(viewModel,(Integer)p1);
      // Id 9 and any id not listed above reach this branch.
      default:
          return TransactionHistoryViewModel.translateSyncError$lambda$22(viewModel,(Integer)p1);
    }
  }
}
