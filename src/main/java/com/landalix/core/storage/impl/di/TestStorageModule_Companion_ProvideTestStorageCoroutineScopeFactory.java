/*
 * Supplies a CoroutineScope from TestStorageModule's companion for injection. Because the factory
 * is stateless, create() returns a single shared instance, and each get() call runs the module
 * method again, so whether callers share one scope depends only on that method.
 */
package com.landalix.core.storage.impl.di;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TestStorageModule_Companion_ProvideTestStorageCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideTestStorageCoroutineScope();
  }

  public static TestStorageModule_Companion_ProvideTestStorageCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideTestStorageCoroutineScope() {
    CoroutineScope scope = TestStorageModule.Companion.provideTestStorageCoroutineScope();
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which is the first create() call; JVM class
     * initialization runs this once even across threads.
     */
    static final TestStorageModule_Companion_ProvideTestStorageCoroutineScopeFactory INSTANCE = new TestStorageModule_Companion_ProvideTestStorageCoroutineScopeFactory();

    private InstanceHolder() {}
  }
}
