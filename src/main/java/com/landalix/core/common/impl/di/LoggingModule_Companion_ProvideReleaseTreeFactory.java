package com.landalix.core.common.impl.di;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.landalix.core.common.api.logging.RemoteLogger;
import com.landalix.core.common.impl.logging.ReleaseTree;

import g4.c_2;

public final class LoggingModule_Companion_ProvideReleaseTreeFactory implements c_2 {
  private final c_2 remoteLoggerProvider;

  @Override
  public ReleaseTree get() {
    return provideReleaseTree((RemoteLogger) remoteLoggerProvider.get());
  }

  private LoggingModule_Companion_ProvideReleaseTreeFactory(c_2 remoteLoggerProvider) {
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  /**
   * Stores the provider only; the RemoteLogger is not resolved until get().
   */
  public static LoggingModule_Companion_ProvideReleaseTreeFactory create(
      c_2 remoteLoggerProvider) {
    return new LoggingModule_Companion_ProvideReleaseTreeFactory(remoteLoggerProvider);
  }

  /**
   * Called by get() every time. A single shared ReleaseTree exists only if LoggingModule.Companion
   * returns one.
   */
  public static ReleaseTree provideReleaseTree(RemoteLogger remoteLogger) {
    ReleaseTree tree = LoggingModule.Companion.provideReleaseTree(remoteLogger);
    p0_2.d(tree);
    return tree;
  }
}
