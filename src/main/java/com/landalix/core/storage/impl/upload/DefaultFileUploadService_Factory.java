/*
 * Dagger factory for DefaultFileUploadService, which takes a Context, a NetworkClient and an
 * UploadCacheManager. The private constructor keeps the three providers and is reachable only
 * through create. get resolves the providers in that order and forwards them to newInstance, which
 * calls the service constructor directly.
 */
package com.landalix.core.storage.impl.upload;

import android.content.Context;

import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.impl.upload.cache.UploadCacheManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultFileUploadService_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider networkClientProvider;

  private final Provider uploadCacheManagerProvider;

  private DefaultFileUploadService_Factory(Provider contextProvider,
      Provider networkClientProvider,
      Provider uploadCacheManagerProvider) {
    this.contextProvider = contextProvider;
    this.networkClientProvider = networkClientProvider;
    this.uploadCacheManagerProvider = uploadCacheManagerProvider;
  }

  @Override
  public DefaultFileUploadService get() {
    // The providers are queried on every get, so whether the collaborators are shared depends on
    // how the providers are bound. A binding that returns the wrong type fails at these casts.
    return newInstance((Context) contextProvider.get(), (NetworkClient) networkClientProvider.get(),
        (UploadCacheManager) uploadCacheManagerProvider.get());
  }

  public static DefaultFileUploadService_Factory create(Provider contextProvider,
      Provider networkClientProvider,
      Provider uploadCacheManagerProvider) {
    return new DefaultFileUploadService_Factory(contextProvider, networkClientProvider, uploadCacheManagerProvider);
  }

  public static DefaultFileUploadService newInstance(Context context, NetworkClient networkClient,
      UploadCacheManager uploadCacheManager) {
    return new DefaultFileUploadService(context, networkClient, uploadCacheManager);
  }
}
