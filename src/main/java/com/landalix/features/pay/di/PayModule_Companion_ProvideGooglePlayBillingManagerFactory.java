/*
 * Supplies a GooglePlayBillingManager by resolving a Context and an I18nProvider from two
 * providers and passing them to PayModule.Companion; the static method can be used directly when
 * both objects are already at hand.
 */
package com.landalix.features.pay.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.features.pay.data.payment.GooglePlayBillingManager;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PayModule_Companion_ProvideGooglePlayBillingManagerFactory implements Factory {
  private final Factory contextProvider;

  private final Factory i18nProvider;

  private PayModule_Companion_ProvideGooglePlayBillingManagerFactory(
      Factory contextProvider, Factory i18nProvider) {
    this.contextProvider = contextProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public GooglePlayBillingManager get() {
    // Each call asks both providers again, context first, and runs the module method again;
    // nothing is cached in this class.
    return provideGooglePlayBillingManager((Context) contextProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static PayModule_Companion_ProvideGooglePlayBillingManagerFactory create(
      Factory contextProvider, Factory i18nProvider) {
    return new PayModule_Companion_ProvideGooglePlayBillingManagerFactory(contextProvider, i18nProvider);
  }

  public static GooglePlayBillingManager provideGooglePlayBillingManager(Context context,
      I18nProvider i18nProvider) {
    GooglePlayBillingManager manager = PayModule.Companion.provideGooglePlayBillingManager(context, i18nProvider);
    // Fails with a NullPointerException when the module method returns null, instead of letting
    // null reach the billing manager's users.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
