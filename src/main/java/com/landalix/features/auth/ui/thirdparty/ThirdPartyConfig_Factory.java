/*
 * Builds ThirdPartyConfig objects from a Context and a Logger taken from two providers. create
 * stores them, and get asks each for a value, casts it and passes both to newInstance, which calls
 * the ThirdPartyConfig constructor.
 */
package com.landalix.features.auth.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

public final class ThirdPartyConfig_Factory implements Factory {
  private final Factory contextProvider;

  private final Factory loggerProvider;

  private ThirdPartyConfig_Factory(Factory contextProvider,
      Factory loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ThirdPartyConfig get() {
    return newInstance((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static ThirdPartyConfig_Factory create(Factory contextProvider,
      Factory loggerProvider) {
    return new ThirdPartyConfig_Factory(contextProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds a Context and a Logger build a ThirdPartyConfig without going
   * through providers.
   */
  public static ThirdPartyConfig newInstance(Context context, Logger logger) {
    return new ThirdPartyConfig(context, logger);
  }
}
