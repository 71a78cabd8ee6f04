package com.landalix.core.common.impl.di;

import W.i_2;

import android.content.Context;

import com.google.crypto.tink.shaded.protobuf.p0_2;

import g4.c_2;

public final class DataStoreModule_ProvideDataStoreFactory implements c_2 {
  private final c_2 contextProvider;

  @Override
  public i_2 get() {
    return provideDataStore((Context) contextProvider.get());
  }

  private DataStoreModule_ProvideDataStoreFactory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DataStoreModule_ProvideDataStoreFactory create(c_2 contextProvider) {
    return new DataStoreModule_ProvideDataStoreFactory(contextProvider);
  }

  /**
   * Static so it can be used without a factory instance. get() calls it each time, so sharing one
   * store depends on DataStoreModule.
   */
  public static i_2 provideDataStore(Context context) {
    i_2 dataStore = DataStoreModule.INSTANCE.provideDataStore(context);
    p0_2.d(dataStore);
    return dataStore;
  }
}
