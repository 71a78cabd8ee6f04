/*
 * Dagger factory that builds a TransactionHistoryViewModel from five providers: the history use
 * case, the transaction repository, a logger, the user center and the i18n provider. get asks
 * every provider on each call, and newInstance is the one place the constructor is called. Adding
 * a dependency therefore means changing the fields, create, get and newInstance together.
 */
package com.landalix.features.pay.ui.transaction;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.domain.repository.TransactionRepository;
import com.landalix.features.pay.domain.usecase.GetTransactionHistoryUseCase;
import com.landalix.features.shared.domain.services.UserCenter;
import dagger.internal.Factory;

public final class TransactionHistoryViewModel_Factory implements Factory {
  private final Factory getTransactionHistoryUseCaseProvider;

  private final Factory transactionRepositoryProvider;

  private final Factory loggerProvider;

  private final Factory userCenterProvider;

  private final Factory i18nProvider;

  private TransactionHistoryViewModel_Factory(
      Factory getTransactionHistoryUseCaseProvider,
      Factory transactionRepositoryProvider,
      Factory loggerProvider, Factory userCenterProvider,
      Factory i18nProvider) {
    this.getTransactionHistoryUseCaseProvider = getTransactionHistoryUseCaseProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.userCenterProvider = userCenterProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public TransactionHistoryViewModel get() {
    // Providers are asked in constructor order and each result is cast, so a wrong type fails with
    // ClassCastException before the view model exists.
    return newInstance((GetTransactionHistoryUseCase) getTransactionHistoryUseCaseProvider.get(), (TransactionRepository) transactionRepositoryProvider.get(), (Logger) loggerProvider.get(), (UserCenter) userCenterProvider.get(), (I18nProvider) i18nProvider.get());
  }

  /**
   * Keeps the providers without calling them, so nothing is built until get.
   */
  public static TransactionHistoryViewModel_Factory create(
      Factory getTransactionHistoryUseCaseProvider,
      Factory transactionRepositoryProvider,
      Factory loggerProvider, Factory userCenterProvider,
      Factory i18nProvider) {
    return new TransactionHistoryViewModel_Factory(getTransactionHistoryUseCaseProvider, transactionRepositoryProvider, loggerProvider, userCenterProvider, i18nProvider);
  }

  /**
   * Builds the view model without providers, from dependencies that are already resolved.
   */
  public static TransactionHistoryViewModel newInstance(
      GetTransactionHistoryUseCase getTransactionHistoryUseCase,
      TransactionRepository transactionRepository, Logger logger, UserCenter userCenter,
      I18nProvider i18nProvider) {
    return new TransactionHistoryViewModel(getTransactionHistoryUseCase, transactionRepository, logger, userCenter, i18nProvider);
  }
}
