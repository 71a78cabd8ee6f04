/*
 * Supplies the shared kotlinx Json to Dagger by delegating to NetworkModule.Companion.provideJson
 * and rejecting a null result. The factory has no dependencies, so every create() call returns one
 * stateless instance held in InstanceHolder.
 */
package com.landalix.core.network.impl.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_Companion_ProvideJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return provideJson();
  }

  public static NetworkModule_Companion_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null returned by the module throws NullPointerException here.
  public static Json provideJson() {
    Json json = NetworkModule.Companion.provideJson();
    Preconditions.checkNotNullFromProvides(json);
    return json;
  }

  public static final class InstanceHolder {
    static final NetworkModule_Companion_ProvideJsonFactory INSTANCE = new NetworkModule_Companion_ProvideJsonFactory();

    private InstanceHolder() {
    }
  }
}
