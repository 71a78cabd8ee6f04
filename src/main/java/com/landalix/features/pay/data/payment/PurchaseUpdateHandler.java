/*
 * Adapts purchase updates into a Function1 callback: each invoke casts its argument to
 * GooglePlayPurchaseUpdate and forwards it, with the stored ProducerScope, to sendPurchaseUpdate,
 * returning that call's result.
 */
package com.landalix.features.pay.data.payment;

import com.landalix.features.pay.domain.entity.GooglePlayPurchaseUpdate;

import kotlinx.coroutines.channels.ProducerScope;

import kotlin.jvm.functions.Function1;

/** Handle purchase update from Google Play billing */
public final class PurchaseUpdateHandler implements Function1 {
  public final ProducerScope producerScope;

  public PurchaseUpdateHandler(ProducerScope producerScope) {
    this.producerScope = producerScope;
  }

  @Override
  public final Object invoke(Object update) {
    // An argument of any other type throws ClassCastException before anything is sent.
    return GooglePlayBillingManager$observePurchaseUpdates$1.sendPurchaseUpdate(
            producerScope, (GooglePlayPurchaseUpdate) update);
  }
}
