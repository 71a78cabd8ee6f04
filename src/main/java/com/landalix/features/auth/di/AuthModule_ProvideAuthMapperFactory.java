/*
 * Supplies an AuthMapper from AuthModule.INSTANCE with no dependencies, so one shared factory
 * instance serves every caller.
 */
package com.landalix.features.auth.di;

import dagger.internal.Preconditions;
import com.landalix.features.auth.data.mapper.AuthMapper;

import dagger.internal.Factory;

public final class AuthModule_ProvideAuthMapperFactory implements Factory {
  @Override
  public AuthMapper get() {
    return provideAuthMapper();
  }

  public static AuthModule_ProvideAuthMapperFactory create() {
    // Returns the holder's single instance, created when InstanceHolder is first touched, rather
    // than a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static AuthMapper provideAuthMapper() {
    AuthMapper authMapper = AuthModule.INSTANCE.provideAuthMapper();
    // A null mapper from the module fails here instead of being handed on.
    Preconditions.checkNotNullFromProvides(authMapper);
    return authMapper;
  }

  public static final class InstanceHolder {
    static final AuthModule_ProvideAuthMapperFactory INSTANCE = new AuthModule_ProvideAuthMapperFactory();

    private InstanceHolder() {}
  }
}
