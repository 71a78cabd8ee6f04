package com.landalix.core.network.impl.stream;

import com.landalix.core.common.api.logging.Logger;

import inject.Provider2;

/**
 * Calls the StreamLatencyMonitor constructor directly and gives a new monitor on every get().
 */
public final class StreamLatencyMonitor_Factory implements Provider2<StreamLatencyMonitor> {
  private final Provider2<Logger> loggerProvider;

  private StreamLatencyMonitor_Factory(Provider2<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StreamLatencyMonitor get() {
    return newInstance(loggerProvider.get());
  }

  public static StreamLatencyMonitor_Factory create(Provider2<Logger> loggerProvider) {
    return new StreamLatencyMonitor_Factory(loggerProvider);
  }

  public static StreamLatencyMonitor newInstance(Logger logger) {
    return new StreamLatencyMonitor(logger);
  }
}
