/*
 * Builds DefaultStartupManager objects around a Logger taken from the stored provider. create()
 * wraps that provider, and newInstance() builds from a logger directly.
 */
package com.landalix.core.common.impl.startup;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultStartupManager_Factory implements Factory {
  private final Provider loggerProvider;

  private DefaultStartupManager_Factory(Provider loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DefaultStartupManager get() {
    // Resolves the logger anew and returns a new manager on every call. A wrong provider type
    // fails at this cast.
    return newInstance((Logger) loggerProvider.get());
  }

  public static DefaultStartupManager_Factory create(Provider loggerProvider) {
    return new DefaultStartupManager_Factory(loggerProvider);
  }

  public static DefaultStartupManager newInstance(Logger logger) {
    return new DefaultStartupManager(logger);
  }
}
