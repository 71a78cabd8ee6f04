/*
 * Dagger factory for the ReleaseTree built by the logging module's companion. get resolves a
 * RemoteLogger from its provider and passes it to the static provideReleaseTree. That method
 * delegates to the companion and rejects a null result.
 */
package com.landalix.core.common.impl.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.RemoteLogger;
import com.landalix.core.common.impl.logging.ReleaseTree;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoggingModule_Companion_ProvideReleaseTreeFactory implements Factory {
  private final Provider remoteLoggerProvider;

  @Override
  public ReleaseTree get() {
    return provideReleaseTree((RemoteLogger) remoteLoggerProvider.get());
  }

  private LoggingModule_Companion_ProvideReleaseTreeFactory(Provider remoteLoggerProvider) {
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  public static LoggingModule_Companion_ProvideReleaseTreeFactory create(
      Provider remoteLoggerProvider) {
    return new LoggingModule_Companion_ProvideReleaseTreeFactory(remoteLoggerProvider);
  }

  public static ReleaseTree provideReleaseTree(RemoteLogger remoteLogger) {
    ReleaseTree tree = LoggingModule.Companion.provideReleaseTree(remoteLogger);
    // Throws if the companion returned null, so callers never receive a null ReleaseTree.
    Preconditions.checkNotNullFromProvides(tree);
    return tree;
  }
}
