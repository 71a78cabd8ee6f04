package com.landalix.features.pay.data.mapper;

import g4.c_2;

import kotlinx.serialization.json.Json;

public final class PayMapper_Factory implements c_2 {
  private final c_2 jsonProvider;

  @Override
  public PayMapper get() {
    // Resolves Json from the provider on every call, so each get() builds a new PayMapper.
    return newInstance((Json) jsonProvider.get());
  }

  private PayMapper_Factory(c_2 jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  public static PayMapper_Factory create(c_2 jsonProvider) {
    return new PayMapper_Factory(jsonProvider);
  }

  public static PayMapper newInstance(Json json) {
    return new PayMapper(json);
  }
}
