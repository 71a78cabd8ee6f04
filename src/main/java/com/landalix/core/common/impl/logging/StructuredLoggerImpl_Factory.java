package com.landalix.core.common.impl.logging;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.logging.RemoteLogger;

import g4.c_2;

/**
 * Each get call asks both providers again and builds a fresh StructuredLoggerImpl.
 */
public final class StructuredLoggerImpl_Factory implements c_2 {
  private final c_2 loggerProvider;

  private final c_2 remoteLoggerProvider;

  private StructuredLoggerImpl_Factory(c_2 loggerProvider,
      c_2 remoteLoggerProvider) {
    this.loggerProvider = loggerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public StructuredLoggerImpl get() {
    // The logger is fetched before the remote logger. Both results are cast from untyped values,
    // so this order must keep matching newInstance.
    return newInstance((Logger) loggerProvider.get(), (RemoteLogger) remoteLoggerProvider.get());
  }

  public static StructuredLoggerImpl_Factory create(c_2 loggerProvider,
      c_2 remoteLoggerProvider) {
    return new StructuredLoggerImpl_Factory(loggerProvider, remoteLoggerProvider);
  }

  public static StructuredLoggerImpl newInstance(Logger logger, RemoteLogger remoteLogger) {
    return new StructuredLoggerImpl(logger, remoteLogger);
  }
}
