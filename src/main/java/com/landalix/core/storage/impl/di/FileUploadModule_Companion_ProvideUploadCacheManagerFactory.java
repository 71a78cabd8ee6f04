/*
 * Yields the UploadCacheManager by taking a CacheManager from its provider and passing it to
 * FileUploadModule.Companion.provideUploadCacheManager. get() delegates to the static
 * provideUploadCacheManager, which callers can also call directly without building a factory.
 */
package com.landalix.core.storage.impl.di;

import dagger.internal.Preconditions;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.core.storage.impl.upload.cache.UploadCacheManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FileUploadModule_Companion_ProvideUploadCacheManagerFactory implements Factory {
  private final Provider cacheManagerProvider;

  private FileUploadModule_Companion_ProvideUploadCacheManagerFactory(
      Provider cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UploadCacheManager get() {
    // Each call asks the provider again and runs the module method once more; nothing is kept
    // between calls.
    return provideUploadCacheManager((CacheManager) cacheManagerProvider.get());
  }

  public static FileUploadModule_Companion_ProvideUploadCacheManagerFactory create(
      Provider cacheManagerProvider) {
    return new FileUploadModule_Companion_ProvideUploadCacheManagerFactory(cacheManagerProvider);
  }

  public static UploadCacheManager provideUploadCacheManager(CacheManager cacheManager) {
    UploadCacheManager uploadCacheManager = FileUploadModule.Companion.provideUploadCacheManager(cacheManager);
    // The module's result goes through Preconditions.checkNotNullFromProvides before it reaches the caller.
    Preconditions.checkNotNullFromProvides(uploadCacheManager);
    // Reached only when the module returned a non-null value, since a null result throws
    // NullPointerException on the line above.
    return uploadCacheManager;
  }
}
