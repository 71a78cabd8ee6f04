/*
 * Supplies ThirdPartyConfig instances for Dagger from a Context provider and a Logger provider.
 * create keeps the two providers. get reads them and builds a new config through newInstance,
 * which callers holding both values can also call directly.
 */
package com.landalix.features.auth.impl.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

public final class ThirdPartyConfig_Factory implements Factory<ThirdPartyConfig> {
  private final Factory<Context> contextProvider;

  private final Factory<Logger> loggerProvider;

  private ThirdPartyConfig_Factory(Factory<Context> contextProvider,
      Factory<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ThirdPartyConfig get() {
    // No caching happens here, so every call constructs a separate ThirdPartyConfig from whatever
    // the providers return at that moment.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static ThirdPartyConfig_Factory create(Factory<Context> contextProvider,
      Factory<Logger> loggerProvider) {
    return new ThirdPartyConfig_Factory(contextProvider, loggerProvider);
  }

  public static ThirdPartyConfig newInstance(Context context, Logger logger) {
    return new ThirdPartyConfig(context, logger);
  }
}
