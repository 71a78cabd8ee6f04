/*
 * Function2 composable content that draws an icon-and-label row from an ImageVector, a label and
 * an int index: kind 0 uses the star diamond dialog's feature item renderer and any other kind the
 * subscription product card's benefit row.
 */
package com.landalix.features.agent.ui.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.landalix.features.pay.ui.store.component.SubscriptionProductCardKt;

import kotlin.jvm.functions.Function2;

public final class VectorDialogContentLambda implements Function2 {
  public final int kind;
  public final ImageVector vector;

  public final String label;

  public final int index;

  public VectorDialogContentLambda(ImageVector imageVector, String label, int index, int kind) {
    this.kind = kind;
    this.vector = imageVector;
    this.label = label;
    this.index = index;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int kind = this.kind;
    Composer composer = (Composer) p1;
    // The Composer and the changed mask are unpacked before the switch because both branches use
    // them; the second argument must be a non-null Integer.
    int $changed = ((Integer) p2).intValue();
    switch (kind) {
      case 0:
        String label = this.label;
        return StarDiamondDialogKt.renderFeatureItemVector(this.vector, label, this.index, composer, $changed);
      default:
        String label2 = this.label;
        return SubscriptionProductCardKt.subscriptionBenefitRowScope(this.vector, label2, this.index, composer, $changed);
    }
  }
}
