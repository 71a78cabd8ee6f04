/*
 * Supplies DefaultCacheSerializer objects built around a Json instance taken from its one
 * provider. get() fetches the Json on each call and passes it to newInstance, so every call yields
 * a new serializer.
 */
package com.landalix.core.storage.impl.cache;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultCacheSerializer_Factory implements Factory {
  private final Provider jsonProvider;

  private DefaultCacheSerializer_Factory(Provider jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public DefaultCacheSerializer get() {
    // If the provider yields something other than a Json, the cast throws ClassCastException.
    return newInstance((Json) jsonProvider.get());
  }

  public static DefaultCacheSerializer_Factory create(Provider jsonProvider) {
    return new DefaultCacheSerializer_Factory(jsonProvider);
  }

  public static DefaultCacheSerializer newInstance(Json json) {
    return new DefaultCacheSerializer(json);
  }
}
