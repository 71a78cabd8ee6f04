/*
 * Adapts a one-argument Kotlin function so that a GooglePlaySku passed to invoke reaches the test
 * screen's item handler, whose result is returned.
 */
package com.landalix.features.pay.ui.test;

import com.landalix.features.pay.domain.entity.GooglePlaySku;
import kotlin.jvm.functions.Function1;

public final class GooglePlaySkuItemLambda implements Function1 {
  public GooglePlaySkuItemLambda() {
  }

  @Override
  public final Object invoke(Object p1) {
    return GooglePlayTestScreenKt$GooglePlayTestScreen$2.GooglePlayTestScreen$lambda$1$lambda$2((GooglePlaySku)p1);
  }
}
