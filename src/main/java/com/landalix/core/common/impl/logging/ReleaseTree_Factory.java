/*
 * Builds ReleaseTree objects around a RemoteLogger taken from the held provider. create() wraps
 * the provider, and newInstance() builds one straight from a logger.
 */
package com.landalix.core.common.impl.logging;

import com.landalix.core.common.api.logging.RemoteLogger;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReleaseTree_Factory implements Factory {
  private final Provider remoteLoggerProvider;

  private ReleaseTree_Factory(Provider remoteLoggerProvider) {
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public ReleaseTree get() {
    // The provider is asked again on every call, so whether trees share a RemoteLogger depends on
    // that provider. A value of the wrong type throws ClassCastException here.
    return newInstance((RemoteLogger) remoteLoggerProvider.get());
  }

  public static ReleaseTree_Factory create(Provider remoteLoggerProvider) {
    return new ReleaseTree_Factory(remoteLoggerProvider);
  }

  public static ReleaseTree newInstance(RemoteLogger remoteLogger) {
    return new ReleaseTree(remoteLogger);
  }
}
