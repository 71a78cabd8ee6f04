package com.landalix.core.common.impl.startup;

import com.landalix.core.common.api.logging.Logger;

import g4.c_2;

/**
 * Creates a new DefaultStartupManager on each get call, using whatever logger the provider
 * currently supplies.
 */
public final class DefaultStartupManager_Factory implements c_2 {
  private final c_2 loggerProvider;

  private DefaultStartupManager_Factory(c_2 loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DefaultStartupManager get() {
    return newInstance((Logger) loggerProvider.get());
  }

  public static DefaultStartupManager_Factory create(c_2 loggerProvider) {
    return new DefaultStartupManager_Factory(loggerProvider);
  }

  public static DefaultStartupManager newInstance(Logger logger) {
    return new DefaultStartupManager(logger);
  }
}
