/*
 * Dagger factory that builds a SubscriptionViewModel from five injected dependencies. Calling
 * create stores one provider per dependency. Each get call then pulls a value from every provider,
 * in constructor order, and passes them to newInstance. newInstance can also be called directly to
 * build the view model from dependencies already resolved.
 */
package com.landalix.features.pay.ui.subscription;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.pay.data.payment.GooglePlayBillingManager;
import com.landalix.features.pay.domain.repository.PayRepository;
import com.landalix.features.pay.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

public final class SubscriptionViewModel_Factory implements Factory {
  /**
   * Providers are held as raw Factory types, so the casts in get are checked only at run time.
   */
  private final Factory subscriptionRepositoryProvider;

  private final Factory payRepositoryProvider;

  private final Factory billingManagerProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  /**
   * Private, so instances come only from create.
   */
  private SubscriptionViewModel_Factory(Factory subscriptionRepositoryProvider,
      Factory payRepositoryProvider, Factory billingManagerProvider,
      Factory loggerProvider, Factory i18nProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.payRepositoryProvider = payRepositoryProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Builds a new view model on every call; whether its dependencies are shared depends on what
    // each provider returns. A provider wired to the wrong type throws ClassCastException here.
    return newInstance((SubscriptionRepository) subscriptionRepositoryProvider.get(), (PayRepository) payRepositoryProvider.get(), (GooglePlayBillingManager) billingManagerProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Factory subscriptionRepositoryProvider, Factory payRepositoryProvider,
      Factory billingManagerProvider, Factory loggerProvider,
      Factory i18nProvider) {
    return new SubscriptionViewModel_Factory(subscriptionRepositoryProvider, payRepositoryProvider, billingManagerProvider, loggerProvider, i18nProvider);
  }

  public static SubscriptionViewModel newInstance(
      SubscriptionRepository subscriptionRepository, PayRepository payRepository,
      GooglePlayBillingManager billingManager, Logger logger, I18nProvider i18nProvider) {
    return new SubscriptionViewModel(subscriptionRepository, payRepository, billingManager, logger, i18nProvider);
  }
}
