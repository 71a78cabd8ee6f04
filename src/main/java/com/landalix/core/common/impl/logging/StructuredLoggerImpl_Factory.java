/*
 * Builds StructuredLoggerImpl objects from two dependencies: a local Logger and a RemoteLogger,
 * each taken from its own provider. create() stores both providers, get() resolves them, and
 * newInstance() passes them to the constructor in the same order.
 */
package com.landalix.core.common.impl.logging;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.logging.RemoteLogger;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StructuredLoggerImpl_Factory implements Factory {
  private final Provider loggerProvider;

  private final Provider remoteLoggerProvider;

  private StructuredLoggerImpl_Factory(Provider loggerProvider,
      Provider remoteLoggerProvider) {
    this.loggerProvider = loggerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public StructuredLoggerImpl get() {
    // The logger provider is queried before the remote one on each call, and a new instance is
    // returned every time. Both casts are unchecked until run time, so a provider bound to the
    // wrong type fails here.
    return newInstance((Logger) loggerProvider.get(), (RemoteLogger) remoteLoggerProvider.get());
  }

  public static StructuredLoggerImpl_Factory create(Provider loggerProvider,
      Provider remoteLoggerProvider) {
    return new StructuredLoggerImpl_Factory(loggerProvider, remoteLoggerProvider);
  }

  public static StructuredLoggerImpl newInstance(Logger logger, RemoteLogger remoteLogger) {
    return new StructuredLoggerImpl(logger, remoteLogger);
  }
}
