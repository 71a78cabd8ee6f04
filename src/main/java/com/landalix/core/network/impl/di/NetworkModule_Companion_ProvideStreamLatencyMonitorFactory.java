/*
 * Supplies StreamLatencyMonitor through NetworkModule.Companion rather than through the monitor's
 * own constructor. Each get() pulls the Logger from its provider. A null from the module method is
 * rejected by checkNotNullFromProvides with a NullPointerException.
 */
package com.landalix.core.network.impl.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.impl.stream.StreamLatencyMonitor;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_Companion_ProvideStreamLatencyMonitorFactory implements Factory<StreamLatencyMonitor> {
  private final Provider<Logger> loggerProvider;

  private NetworkModule_Companion_ProvideStreamLatencyMonitorFactory(
      Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StreamLatencyMonitor get() {
    return provideStreamLatencyMonitor(loggerProvider.get());
  }

  public static NetworkModule_Companion_ProvideStreamLatencyMonitorFactory create(
      Provider<Logger> loggerProvider) {
    return new NetworkModule_Companion_ProvideStreamLatencyMonitorFactory(loggerProvider);
  }

  // NetworkModule decides whether this returns a fresh or a reused monitor, not this method.
  // StreamLatencyMonitor_Factory is the constructor-based route to the same type.
  public static StreamLatencyMonitor provideStreamLatencyMonitor(Logger logger) {
    StreamLatencyMonitor monitor = NetworkModule.Companion.provideStreamLatencyMonitor(logger);
    Preconditions.checkNotNullFromProvides(monitor);
    return monitor;
  }
}
