/*
 * Gives Dagger new ChatContextMapper objects, with the factory itself kept as a single instance in
 * InstanceHolder.
 */
package com.landalix.features.agent.data.mapper;

import dagger.internal.Factory;

public final class ChatContextMapper_Factory implements Factory {
  @Override
  public ChatContextMapper get() {
    return newInstance();
  }

  public static ChatContextMapper_Factory create() {
    // Returns the same factory object on every call; the factory holds no state, so sharing it has
    // no side effects.
    return InstanceHolder.INSTANCE;
  }

  public static ChatContextMapper newInstance() {
    return new ChatContextMapper();
  }

  public static final class InstanceHolder {
    static final ChatContextMapper_Factory INSTANCE = new ChatContextMapper_Factory();

    private InstanceHolder() {}
  }
}
