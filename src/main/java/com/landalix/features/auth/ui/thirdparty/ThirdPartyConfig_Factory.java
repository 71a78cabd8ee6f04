package com.landalix.features.auth.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import di.Provider2;

/**
 * Each get() yields a new ThirdPartyConfig. The private constructor forces callers to use
 * create().
 */
public final class ThirdPartyConfig_Factory implements Provider2 {
  private final Provider2 contextProvider;

  private final Provider2 loggerProvider;

  private ThirdPartyConfig_Factory(Provider2 contextProvider,
      Provider2 loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ThirdPartyConfig get() {
    // A provider that returns the wrong type surfaces as ClassCastException at this call.
    return newInstance((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static ThirdPartyConfig_Factory create(Provider2 contextProvider,
      Provider2 loggerProvider) {
    return new ThirdPartyConfig_Factory(contextProvider, loggerProvider);
  }

  public static ThirdPartyConfig newInstance(Context context, Logger logger) {
    return new ThirdPartyConfig(context, logger);
  }
}
