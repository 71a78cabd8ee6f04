/*
 * Gives Dagger CharacterBookMapper instances built directly by constructor, with no dependencies
 * to resolve.
 */
package com.landalix.features.agent.data.mapper;

import dagger.internal.Factory;

public final class CharacterBookMapper_Factory implements Factory {
  @Override
  public CharacterBookMapper get() {
    // Nothing is cached here: every get() goes through newInstance() and returns a new mapper.
    return newInstance();
  }

  public static CharacterBookMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CharacterBookMapper newInstance() {
    return new CharacterBookMapper();
  }

  public static final class InstanceHolder {
    static final CharacterBookMapper_Factory INSTANCE = new CharacterBookMapper_Factory();

    private InstanceHolder() {}
  }
}
