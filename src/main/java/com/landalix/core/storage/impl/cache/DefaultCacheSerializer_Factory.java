package com.landalix.core.storage.impl.cache;

import g4.c_2;

import kotlinx.serialization.json.Json;

public final class DefaultCacheSerializer_Factory implements c_2 {
  private final c_2 jsonProvider;

  private DefaultCacheSerializer_Factory(c_2 jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public DefaultCacheSerializer get() {
    // The Json instance is resolved on each call, so every get() yields a separate serializer.
    return newInstance((Json) jsonProvider.get());
  }

  public static DefaultCacheSerializer_Factory create(c_2 jsonProvider) {
    return new DefaultCacheSerializer_Factory(jsonProvider);
  }

  public static DefaultCacheSerializer newInstance(Json json) {
    return new DefaultCacheSerializer(json);
  }
}
