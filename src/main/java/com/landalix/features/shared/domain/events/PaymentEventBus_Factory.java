/*
 * Supplies PaymentEventBus objects through a provider with no dependencies, whose get() builds a
 * new bus on every call.
 */
package com.landalix.features.shared.domain.events;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentEventBus_Factory implements Factory<PaymentEventBus> {
  @Override
  public PaymentEventBus get() {
    return newInstance();
  }

  public static PaymentEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentEventBus newInstance() {
    return new PaymentEventBus();
  }

  // INSTANCE is built when the JVM first initializes this holder, on the first create() call, so
  // create() always returns the same provider.
  public static final class InstanceHolder {
    static final PaymentEventBus_Factory INSTANCE = new PaymentEventBus_Factory();

    private InstanceHolder() {}
  }
}
