/*
 * Supplies the PayDatabase that PayModule.Companion opens from an Android Context, pulled from the
 * stored provider each time get() runs.
 */
package com.landalix.features.pay.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.landalix.features.pay.data.local.PayDatabase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PayModule_Companion_ProvidePayDatabaseFactory implements Factory {
  private final Factory contextProvider;

  private PayModule_Companion_ProvidePayDatabaseFactory(Factory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PayDatabase get() {
    // No instance is kept here: each get() asks for a Context and calls the module method again.
    return providePayDatabase((Context) contextProvider.get());
  }

  public static PayModule_Companion_ProvidePayDatabaseFactory create(
      Factory contextProvider) {
    return new PayModule_Companion_ProvidePayDatabaseFactory(contextProvider);
  }

  public static PayDatabase providePayDatabase(Context context) {
    PayDatabase database = PayModule.Companion.providePayDatabase(context);
    // Rejects a null database with a NullPointerException before any caller can use it.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
