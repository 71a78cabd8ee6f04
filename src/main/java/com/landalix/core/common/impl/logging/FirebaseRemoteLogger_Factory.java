/*
 * Supplies FirebaseRemoteLogger objects through one shared factory in InstanceHolder, because its
 * constructor takes no arguments.
 */
package com.landalix.core.common.impl.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FirebaseRemoteLogger_Factory implements Factory {
  @Override
  public FirebaseRemoteLogger get() {
    return newInstance();
  }

  public static FirebaseRemoteLogger_Factory create() {
    // Returns the same factory on every call. The holder class delays building it until first use,
    // and the JVM keeps that step thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteLogger newInstance() {
    return new FirebaseRemoteLogger();
  }

  public static final class InstanceHolder {
    static final FirebaseRemoteLogger_Factory INSTANCE = new FirebaseRemoteLogger_Factory();

    private InstanceHolder() {}
  }
}
