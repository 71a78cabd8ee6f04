/*
 * Fills the injected fields of a SiyaApplication instance from eight factories, one per
 * dependency. create wraps the factories in a new injector; injectMembers then asks every factory
 * for a value and stores it through the static inject methods, which can also be called one at a
 * time with a value already in hand.
 */
package com.landalix.android;

import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.SessionManager;
import com.landalix.core.common.api.startup.StartupManager;
import com.landalix.core.common.impl.logging.ReleaseTree;
import com.landalix.core.storage.api.StorageConfig;
import com.landalix.core.storage.api.StorageCore;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.MembersInjector;

import dagger.internal.Factory;

/**
 * Each field holds the factory rather than the value, so every injectMembers call asks each
 * factory again.
 */
public final class SiyaApplication_MembersInjector implements MembersInjector<SiyaApplication> {
  private final Factory<LocaleManager> localeManagerProvider;

  private final Factory<StorageCore> storageCoreProvider;

  private final Factory<StorageConfig> storageConfigProvider;

  private final Factory<Logger> loggerProvider;

  private final Factory<ReleaseTree> releaseTreeProvider;

  private final Factory<StartupManager> startupManagerProvider;

  private final Factory<SessionManager> sessionManagerProvider;

  private final Factory<UserCenter> userCenterProvider;

  /**
   * Private; instances come only from create.
   */
  private SiyaApplication_MembersInjector(Factory<LocaleManager> localeManagerProvider,
      Factory<StorageCore> storageCoreProvider, Factory<StorageConfig> storageConfigProvider,
      Factory<Logger> loggerProvider, Factory<ReleaseTree> releaseTreeProvider,
      Factory<StartupManager> startupManagerProvider,
      Factory<SessionManager> sessionManagerProvider, Factory<UserCenter> userCenterProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.storageCoreProvider = storageCoreProvider;
    this.storageConfigProvider = storageConfigProvider;
    this.loggerProvider = loggerProvider;
    this.releaseTreeProvider = releaseTreeProvider;
    this.startupManagerProvider = startupManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  public static MembersInjector<SiyaApplication> create(
      Factory<LocaleManager> localeManagerProvider, Factory<StorageCore> storageCoreProvider,
      Factory<StorageConfig> storageConfigProvider, Factory<Logger> loggerProvider,
      Factory<ReleaseTree> releaseTreeProvider, Factory<StartupManager> startupManagerProvider,
      Factory<SessionManager> sessionManagerProvider, Factory<UserCenter> userCenterProvider) {
    // Builds a new injector on every call; nothing is shared between the injectors it returns.
    return new SiyaApplication_MembersInjector(localeManagerProvider, storageCoreProvider, storageConfigProvider, loggerProvider, releaseTreeProvider, startupManagerProvider, sessionManagerProvider, userCenterProvider);
  }

  @Override
  public void injectMembers(SiyaApplication instance) {
    // Fields are filled in this fixed order, locale manager first and user center last; if a
    // factory's get throws, the fields after it keep whatever value they had before.
    injectLocaleManager(instance, localeManagerProvider.get());
    injectStorageCore(instance, storageCoreProvider.get());
    injectStorageConfig(instance, storageConfigProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectReleaseTree(instance, releaseTreeProvider.get());
    injectStartupManager(instance, startupManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectUserCenter(instance, userCenterProvider.get());
  }

  /**
   * Each static inject method is a plain field assignment with no null check, so a null argument
   * is stored as is; the assignment compiles only because the SiyaApplication fields are not
   * private and are reachable from this package.
   */
  public static void injectLocaleManager(SiyaApplication instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectStorageCore(SiyaApplication instance, StorageCore storageCore) {
    instance.storageCore = storageCore;
  }

  public static void injectStorageConfig(SiyaApplication instance, StorageConfig storageConfig) {
    instance.storageConfig = storageConfig;
  }

  public static void injectLogger(SiyaApplication instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectReleaseTree(SiyaApplication instance, ReleaseTree releaseTree) {
    instance.releaseTree = releaseTree;
  }

  public static void injectStartupManager(SiyaApplication instance,
      StartupManager startupManager) {
    instance.startupManager = startupManager;
  }

  public static void injectSessionManager(SiyaApplication instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectUserCenter(SiyaApplication instance, UserCenter userCenter) {
    instance.userCenter = userCenter;
  }
}
