/*
 * Creates a new DefaultFileManager from a Context each time get() is called, pulling that Context
 * from the provider stored by create. Callers that already hold a Context can use newInstance
 * directly.
 */
package com.landalix.core.storage.impl.file;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultFileManager_Factory implements Factory {
  private final Provider contextProvider;

  private DefaultFileManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultFileManager get() {
    return newInstance((Context) contextProvider.get());
  }

  public static DefaultFileManager_Factory create(Provider contextProvider) {
    return new DefaultFileManager_Factory(contextProvider);
  }

  public static DefaultFileManager newInstance(Context context) {
    return new DefaultFileManager(context);
  }
}
