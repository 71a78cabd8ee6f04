/*
 * Builds ConfigurableLogger objects by taking a DefaultLogger from the held provider and passing
 * it to the constructor. create() wraps a provider, and newInstance() builds one directly from a
 * logger already in hand.
 */
package com.landalix.core.common.impl.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfigurableLogger_Factory implements Factory {
  private final Provider defaultLoggerProvider;

  private ConfigurableLogger_Factory(Provider defaultLoggerProvider) {
    this.defaultLoggerProvider = defaultLoggerProvider;
  }

  @Override
  public ConfigurableLogger get() {
    // Each call builds a new logger. The raw provider's result is cast, so a value that is not a
    // DefaultLogger fails here with ClassCastException.
    return newInstance((DefaultLogger) defaultLoggerProvider.get());
  }

  public static ConfigurableLogger_Factory create(Provider defaultLoggerProvider) {
    return new ConfigurableLogger_Factory(defaultLoggerProvider);
  }

  public static ConfigurableLogger newInstance(DefaultLogger defaultLogger) {
    return new ConfigurableLogger(defaultLogger);
  }
}
