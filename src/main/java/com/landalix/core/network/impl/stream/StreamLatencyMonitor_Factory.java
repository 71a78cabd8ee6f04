/*
 * Creates StreamLatencyMonitor by calling its constructor with a Logger resolved on each get().
 * Unlike the module-based factory for the same type, there is no null check, and every get()
 * returns a new monitor.
 */
package com.landalix.core.network.impl.stream;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StreamLatencyMonitor_Factory implements Factory<StreamLatencyMonitor> {
  private final Provider<Logger> loggerProvider;

  private StreamLatencyMonitor_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StreamLatencyMonitor get() {
    return newInstance(loggerProvider.get());
  }

  public static StreamLatencyMonitor_Factory create(Provider<Logger> loggerProvider) {
    return new StreamLatencyMonitor_Factory(loggerProvider);
  }

  public static StreamLatencyMonitor newInstance(Logger logger) {
    return new StreamLatencyMonitor(logger);
  }
}
