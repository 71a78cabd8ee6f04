package com.landalix.core.common.impl.logging;

import com.landalix.core.common.api.logging.RemoteLogger;

import g4.c_2;

/**
 * Produces a new ReleaseTree on each get call and asks the provider for the remote logger every
 * time.
 */
public final class ReleaseTree_Factory implements c_2 {
  private final c_2 remoteLoggerProvider;

  private ReleaseTree_Factory(c_2 remoteLoggerProvider) {
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public ReleaseTree get() {
    // Throws ClassCastException if the provider yields anything other than a RemoteLogger.
    return newInstance((RemoteLogger) remoteLoggerProvider.get());
  }

  public static ReleaseTree_Factory create(c_2 remoteLoggerProvider) {
    return new ReleaseTree_Factory(remoteLoggerProvider);
  }

  public static ReleaseTree newInstance(RemoteLogger remoteLogger) {
    return new ReleaseTree(remoteLogger);
  }
}
