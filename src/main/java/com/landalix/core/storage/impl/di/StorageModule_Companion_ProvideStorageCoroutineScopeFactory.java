/*
 * Exposes the CoroutineScope from StorageModule.Companion.provideStorageCoroutineScope through a
 * factory that needs no inputs. create returns the one shared instance in InstanceHolder, and
 * get() calls the module method every time, rejecting a null result.
 */
package com.landalix.core.storage.impl.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StorageModule_Companion_ProvideStorageCoroutineScopeFactory implements Factory {
  @Override
  public CoroutineScope get() {
    return provideStorageCoroutineScope();
  }

  public static StorageModule_Companion_ProvideStorageCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideStorageCoroutineScope() {
    CoroutineScope scope = StorageModule.Companion.provideStorageCoroutineScope();
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }

  // The JVM initializes this holder class on first access to INSTANCE, so the single factory is
  // built once and only when it is first needed.
  public static final class InstanceHolder {
    static final StorageModule_Companion_ProvideStorageCoroutineScopeFactory INSTANCE = new StorageModule_Companion_ProvideStorageCoroutineScopeFactory();

    private InstanceHolder() {}
  }
}
