/*
 * Builds a VoiceRecorderManager from an Android Context and a Logger, fetched from their providers
 * on every get and passed in that order to the constructor through newInstance.
 */
package com.landalix.features.chat.ui.detail.managers;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

public final class VoiceRecorderManager_Factory implements Factory {
  private final Factory contextProvider;

  private final Factory loggerProvider;

  private VoiceRecorderManager_Factory(Factory contextProvider,
      Factory loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public VoiceRecorderManager get() {
    // Which Context the recorder receives depends on how the context provider is bound; this
    // factory only casts whatever that provider returns.
    return newInstance((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static VoiceRecorderManager_Factory create(Factory contextProvider,
      Factory loggerProvider) {
    return new VoiceRecorderManager_Factory(contextProvider, loggerProvider);
  }

  public static VoiceRecorderManager newInstance(Context context, Logger logger) {
    return new VoiceRecorderManager(context, logger);
  }
}
