package com.landalix.core.storage.impl.di;

import com.google.crypto.tink.shaded.protobuf.p0_2;

import g4.c_2;

import kotlinx.coroutines.CoroutineScope;

public final class StorageModule_Companion_ProvideStorageCoroutineScopeFactory implements c_2 {
  @Override
  public CoroutineScope get() {
    return provideStorageCoroutineScope();
  }

  /**
   * The factory has no fields, so one shared instance serves every caller.
   */
  public static StorageModule_Companion_ProvideStorageCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideStorageCoroutineScope() {
    CoroutineScope scope = StorageModule.Companion.provideStorageCoroutineScope();
    p0_2.d(scope);
    return scope;
  }

  /**
   * The holder is initialized on first access to INSTANCE. JVM class initialization creates it
   * exactly once, even across threads.
   */
  public static final class InstanceHolder {
    static final StorageModule_Companion_ProvideStorageCoroutineScopeFactory INSTANCE = new StorageModule_Companion_ProvideStorageCoroutineScopeFactory();

    private InstanceHolder() {}
  }
}
