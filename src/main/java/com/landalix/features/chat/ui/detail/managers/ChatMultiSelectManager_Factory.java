/*
 * Creates ChatMultiSelectManager instances, which take no dependencies, so one stateless factory
 * is shared.
 */
package com.landalix.features.chat.ui.detail.managers;

import dagger.internal.Factory;

public final class ChatMultiSelectManager_Factory implements Factory {
  @Override
  public ChatMultiSelectManager get() {
    return newInstance();
  }

  public static ChatMultiSelectManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatMultiSelectManager newInstance() {
    return new ChatMultiSelectManager();
  }

  /**
   * The holder class is initialised on first access to INSTANCE, so the single factory is created
   * lazily. get still builds a new manager on each call.
   */
  public static final class InstanceHolder {
    static final ChatMultiSelectManager_Factory INSTANCE = new ChatMultiSelectManager_Factory();

    private InstanceHolder() {}
  }
}
