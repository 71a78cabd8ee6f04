package com.landalix.features.chat.ui.detail.managers;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import o4.c_2;

public final class VoiceRecorderManager_Factory implements c_2 {
  private final c_2 contextProvider;

  private final c_2 loggerProvider;

  private VoiceRecorderManager_Factory(c_2 contextProvider,
      c_2 loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public VoiceRecorderManager get() {
    // The Context is fetched and cast before the logger is fetched. If contextProvider returns a
    // non-Context, loggerProvider is never queried.
    return newInstance((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static VoiceRecorderManager_Factory create(c_2 contextProvider,
      c_2 loggerProvider) {
    return new VoiceRecorderManager_Factory(contextProvider, loggerProvider);
  }

  public static VoiceRecorderManager newInstance(Context context, Logger logger) {
    return new VoiceRecorderManager(context, logger);
  }
}
