/*
 * Dagger factory that builds a DefaultLocaleManager from a Context provider. get reads the
 * provider on every call and passes the Context to newInstance, which constructs the manager.
 */
package com.landalix.core.common.impl.locale;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultLocaleManager_Factory implements Factory {
  private final Provider contextProvider;

  @Override
  public DefaultLocaleManager get() {
    return newInstance((Context) contextProvider.get());
  }

  private DefaultLocaleManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  // The constructor is private, so create is the only way to obtain this factory.
  public static DefaultLocaleManager_Factory create(Provider contextProvider) {
    return new DefaultLocaleManager_Factory(contextProvider);
  }

  public static DefaultLocaleManager newInstance(Context context) {
    return new DefaultLocaleManager(context);
  }
}
