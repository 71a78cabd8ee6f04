/*
 * Builds PayMapper objects: create wraps a provider of the Json instance, and each get call pulls
 * a Json from it and passes it to newInstance.
 */
package com.landalix.features.pay.data.mapper;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

public final class PayMapper_Factory implements Factory {
  private final Factory jsonProvider;

  @Override
  public PayMapper get() {
    return newInstance((Json) jsonProvider.get());
  }

  private PayMapper_Factory(Factory jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  public static PayMapper_Factory create(Factory jsonProvider) {
    return new PayMapper_Factory(jsonProvider);
  }

  public static PayMapper newInstance(Json json) {
    return new PayMapper(json);
  }
}
