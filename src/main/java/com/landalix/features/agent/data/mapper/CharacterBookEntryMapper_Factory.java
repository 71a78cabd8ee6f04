/*
 * Supplies new CharacterBookEntryMapper objects with no inputs, through one lazily created shared
 * factory.
 */
package com.landalix.features.agent.data.mapper;

import dagger.internal.Factory;

public final class CharacterBookEntryMapper_Factory implements Factory {
  @Override
  public CharacterBookEntryMapper get() {
    return newInstance();
  }

  public static CharacterBookEntryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CharacterBookEntryMapper newInstance() {
    // Each call builds a separate mapper, so two injection points using this factory share an
    // instance only if something outside this factory caches it.
    return new CharacterBookEntryMapper();
  }

  public static final class InstanceHolder {
    static final CharacterBookEntryMapper_Factory INSTANCE = new CharacterBookEntryMapper_Factory();

    private InstanceHolder() {}
  }
}
