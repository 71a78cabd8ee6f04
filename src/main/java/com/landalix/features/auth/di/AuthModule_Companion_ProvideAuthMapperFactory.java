/*
 * Supplies an AuthMapper from AuthModule's companion, with a null check; the factory takes no
 * inputs, so create() returns one shared instance held by InstanceHolder.
 */
package com.landalix.features.auth.di;

import com.landalix.features.auth.impl.mapper.AuthMapper;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AuthModule_Companion_ProvideAuthMapperFactory implements Factory<AuthMapper> {
  @Override
  public AuthMapper get() {
    return provideAuthMapper();
  }

  public static AuthModule_Companion_ProvideAuthMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthMapper provideAuthMapper() {
    // Called on every get(); whether the same mapper comes back each time is up to the module.
    AuthMapper mapper = AuthModule.Companion.provideAuthMapper();
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }

  public static final class InstanceHolder {
    static final AuthModule_Companion_ProvideAuthMapperFactory INSTANCE = new AuthModule_Companion_ProvideAuthMapperFactory();

    private InstanceHolder() {}
  }
}
