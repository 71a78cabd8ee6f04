package com.landalix.core.storage.impl.firebase;

import com.landalix.core.network.api.FirebaseIntegration;

import g4.c_2;

public final class DefaultStorageFirebaseIntegration_Factory implements c_2 {
  private final c_2 firebaseIntegrationProvider;

  private DefaultStorageFirebaseIntegration_Factory(
      c_2 firebaseIntegrationProvider) {
    this.firebaseIntegrationProvider = firebaseIntegrationProvider;
  }

  @Override
  public DefaultStorageFirebaseIntegration get() {
    // The FirebaseIntegration is resolved on each call, and a new wrapper is built around it every
    // time.
    return newInstance((FirebaseIntegration) firebaseIntegrationProvider.get());
  }

  public static DefaultStorageFirebaseIntegration_Factory create(
      c_2 firebaseIntegrationProvider) {
    return new DefaultStorageFirebaseIntegration_Factory(firebaseIntegrationProvider);
  }

  /**
   * Takes the network-layer FirebaseIntegration and builds the storage-side integration from it.
   */
  public static DefaultStorageFirebaseIntegration newInstance(
      FirebaseIntegration firebaseIntegration) {
    return new DefaultStorageFirebaseIntegration(firebaseIntegration);
  }
}
