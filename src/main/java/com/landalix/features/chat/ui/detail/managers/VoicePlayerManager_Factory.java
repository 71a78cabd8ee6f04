package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;

import o4.c_2;

public final class VoicePlayerManager_Factory implements c_2 {
  private final c_2 loggerProvider;

  private VoicePlayerManager_Factory(c_2 loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public VoicePlayerManager get() {
    // Only a logger is needed. Each get() still builds a separate VoicePlayerManager rather than
    // reusing an earlier one.
    return newInstance((Logger) loggerProvider.get());
  }

  public static VoicePlayerManager_Factory create(c_2 loggerProvider) {
    return new VoicePlayerManager_Factory(loggerProvider);
  }

  public static VoicePlayerManager newInstance(Logger logger) {
    return new VoicePlayerManager(logger);
  }
}
