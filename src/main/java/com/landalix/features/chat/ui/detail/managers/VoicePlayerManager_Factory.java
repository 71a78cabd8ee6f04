/*
 * Builds a VoicePlayerManager around a single Logger fetched from the provider on each get, so
 * every call yields a new manager.
 */
package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

public final class VoicePlayerManager_Factory implements Factory {
  private final Factory loggerProvider;

  private VoicePlayerManager_Factory(Factory loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public VoicePlayerManager get() {
    return newInstance((Logger) loggerProvider.get());
  }

  public static VoicePlayerManager_Factory create(Factory loggerProvider) {
    return new VoicePlayerManager_Factory(loggerProvider);
  }

  /**
   * Direct construction path that takes the logger itself rather than a provider.
   */
  public static VoicePlayerManager newInstance(Logger logger) {
    return new VoicePlayerManager(logger);
  }
}
