/*
 * Dagger factory that builds a DefaultSecureStorage from a Context. The private constructor is
 * reached only through create, which stores the provider. Each get call resolves the provider and
 * passes the Context to newInstance, so every call constructs a new storage object.
 */
package com.landalix.core.storage.impl.secure;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultSecureStorage_Factory implements Factory {
  private final Provider contextProvider;

  private DefaultSecureStorage_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultSecureStorage get() {
    return newInstance((Context) contextProvider.get());
  }

  public static DefaultSecureStorage_Factory create(Provider contextProvider) {
    return new DefaultSecureStorage_Factory(contextProvider);
  }

  public static DefaultSecureStorage newInstance(Context context) {
    return new DefaultSecureStorage(context);
  }
}
