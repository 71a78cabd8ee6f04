/*
 * Supplies a PayMapper built by PayModule.Companion from the Json instance that the stored
 * provider returns.
 */
package com.landalix.features.pay.di;

import dagger.internal.Preconditions;
import com.landalix.features.pay.data.mapper.PayMapper;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PayModule_Companion_ProvidePayMapperFactory implements Factory {
  private final Factory jsonProvider;

  private PayModule_Companion_ProvidePayMapperFactory(Factory jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public PayMapper get() {
    // The Json is fetched anew on every get(), so the mapper receives whatever that provider hands
    // out at the time.
    return providePayMapper((Json) jsonProvider.get());
  }

  public static PayModule_Companion_ProvidePayMapperFactory create(Factory jsonProvider) {
    return new PayModule_Companion_ProvidePayMapperFactory(jsonProvider);
  }

  public static PayMapper providePayMapper(Json json) {
    PayMapper mapper = PayModule.Companion.providePayMapper(json);
    // A null mapper from the module becomes a NullPointerException.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
