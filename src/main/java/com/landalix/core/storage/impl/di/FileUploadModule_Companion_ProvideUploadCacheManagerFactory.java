package com.landalix.core.storage.impl.di;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.core.storage.impl.upload.cache.UploadCacheManager;

import g4.c_2;

/**
 * Resolves the CacheManager on each get() and passes it to
 * FileUploadModule.Companion.provideUploadCacheManager. The factory caches nothing itself.
 */
public final class FileUploadModule_Companion_ProvideUploadCacheManagerFactory implements c_2 {
  private final c_2 cacheManagerProvider;

  private FileUploadModule_Companion_ProvideUploadCacheManagerFactory(
      c_2 cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UploadCacheManager get() {
    return provideUploadCacheManager((CacheManager) cacheManagerProvider.get());
  }

  public static FileUploadModule_Companion_ProvideUploadCacheManagerFactory create(
      c_2 cacheManagerProvider) {
    return new FileUploadModule_Companion_ProvideUploadCacheManagerFactory(cacheManagerProvider);
  }

  public static UploadCacheManager provideUploadCacheManager(CacheManager cacheManager) {
    UploadCacheManager uploadCacheManager = FileUploadModule.Companion.provideUploadCacheManager(cacheManager);
    // The module's result goes through p0_2.d before it reaches the caller.
    p0_2.d(uploadCacheManager);
    return uploadCacheManager;
  }
}
