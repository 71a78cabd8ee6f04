/*
 * Sets the service's logger field from a provider. injectMembers fetches one Logger on each call
 * and hands it to the static injectLogger, which writes the field.
 */
package com.landalix.android.service;

import com.landalix.core.common.api.logging.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiyaMessagingService_MembersInjector implements MembersInjector<SiyaMessagingService> {
  private final Provider<Logger> loggerProvider;

  private SiyaMessagingService_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(SiyaMessagingService instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static MembersInjector<SiyaMessagingService> create(Provider<Logger> loggerProvider) {
    return new SiyaMessagingService_MembersInjector(loggerProvider);
  }

  public static void injectLogger(SiyaMessagingService instance, Logger logger) {
    // This is a direct field write, so logger cannot be private in SiyaMessagingService.
    instance.logger = logger;
  }
}
