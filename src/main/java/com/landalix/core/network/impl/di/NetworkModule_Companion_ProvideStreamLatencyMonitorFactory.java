package com.landalix.core.network.impl.di;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.impl.stream.StreamLatencyMonitor;

import inject.Provider2;

/**
 * This monitor comes from the module companion, while StreamLatencyMonitor_Factory calls the
 * constructor directly. Both take only a Logger.
 */
public final class NetworkModule_Companion_ProvideStreamLatencyMonitorFactory implements Provider2<StreamLatencyMonitor> {
  private final Provider2<Logger> loggerProvider;

  private NetworkModule_Companion_ProvideStreamLatencyMonitorFactory(
      Provider2<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StreamLatencyMonitor get() {
    // The logger is fetched again on every call.
    return provideStreamLatencyMonitor(loggerProvider.get());
  }

  public static NetworkModule_Companion_ProvideStreamLatencyMonitorFactory create(
      Provider2<Logger> loggerProvider) {
    return new NetworkModule_Companion_ProvideStreamLatencyMonitorFactory(loggerProvider);
  }

  public static StreamLatencyMonitor provideStreamLatencyMonitor(Logger logger) {
    StreamLatencyMonitor monitor = NetworkModule.Companion.provideStreamLatencyMonitor(logger);
    p0_2.d(monitor);
    return monitor;
  }
}
