/*
 * Wraps a FirebaseIntegration from the network layer into a DefaultStorageFirebaseIntegration.
 * create keeps the provider. get() reads one FirebaseIntegration from it per call and passes it to
 * newInstance, which calls the constructor.
 */
package com.landalix.core.storage.impl.firebase;

import com.landalix.core.network.api.FirebaseIntegration;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultStorageFirebaseIntegration_Factory implements Factory {
  private final Provider firebaseIntegrationProvider;

  private DefaultStorageFirebaseIntegration_Factory(
      Provider firebaseIntegrationProvider) {
    this.firebaseIntegrationProvider = firebaseIntegrationProvider;
  }

  @Override
  public DefaultStorageFirebaseIntegration get() {
    // Every call builds a separate wrapper. A provider value that is not a FirebaseIntegration
    // throws ClassCastException.
    return newInstance((FirebaseIntegration) firebaseIntegrationProvider.get());
  }

  public static DefaultStorageFirebaseIntegration_Factory create(
      Provider firebaseIntegrationProvider) {
    return new DefaultStorageFirebaseIntegration_Factory(firebaseIntegrationProvider);
  }

  public static DefaultStorageFirebaseIntegration newInstance(
      FirebaseIntegration firebaseIntegration) {
    return new DefaultStorageFirebaseIntegration(firebaseIntegration);
  }
}
