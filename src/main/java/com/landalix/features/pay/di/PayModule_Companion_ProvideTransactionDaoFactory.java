/*
 * Supplies a TransactionDao by asking PayModule.Companion to take it from a PayDatabase, which the
 * stored provider resolves on each get() call.
 */
package com.landalix.features.pay.di;

import dagger.internal.Preconditions;
import com.landalix.features.pay.data.local.PayDatabase;
import com.landalix.features.pay.data.local.dao.TransactionDao;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PayModule_Companion_ProvideTransactionDaoFactory implements Factory {
  private final Factory databaseProvider;

  private PayModule_Companion_ProvideTransactionDaoFactory(
      Factory databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TransactionDao get() {
    // Any exception from the database provider propagates out of get(), and no DAO is built.
    return provideTransactionDao((PayDatabase) databaseProvider.get());
  }

  public static PayModule_Companion_ProvideTransactionDaoFactory create(
      Factory databaseProvider) {
    return new PayModule_Companion_ProvideTransactionDaoFactory(databaseProvider);
  }

  public static TransactionDao provideTransactionDao(PayDatabase database) {
    TransactionDao dao = PayModule.Companion.provideTransactionDao(database);
    // A null result from the module method raises a NullPointerException instead of handing out a
    // null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
