package com.landalix.core.network.impl.di;

import com.google.crypto.tink.shaded.protobuf.p0_2;

import inject.Provider2;

import kotlinx.serialization.json.Json;

/**
 * Factory for the shared Json. It has no dependencies, so one factory instance serves every
 * caller.
 */
public final class NetworkModule_Companion_ProvideJsonFactory implements Provider2<Json> {
  @Override
  public Json get() {
    return provideJson();
  }

  public static NetworkModule_Companion_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json provideJson() {
    Json json = NetworkModule.Companion.provideJson();
    p0_2.d(json);
    return json;
  }

  /**
   * The JVM creates INSTANCE only when create() first reads it.
   */
  public static final class InstanceHolder {
    static final NetworkModule_Companion_ProvideJsonFactory INSTANCE = new NetworkModule_Companion_ProvideJsonFactory();

    private InstanceHolder() {
    }
  }
}
