/*
 * One Function1 class serving two animation callbacks. The selector fixed at construction picks
 * which SiyaAnimationsKt function runs, and target is the captured value that function receives.
 */
package com.landalix.core.ui.animation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

// Single-argument callback whose body is chosen by selector.
public final class SiyaAnimationLambda implements Function1 {

  public final int selector;

  public final Object target;

  public SiyaAnimationLambda(Object target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p0) {
    // Selector 0 needs target to be a MutableState and the argument a Float. Any other selector
    // takes the shake path, so target must then be an Animatable.
    switch (selector) {
      case 0: return SiyaAnimationsKt.resetHeartbeatState((MutableState)target, ((Float)p0).floatValue());
      default: return SiyaAnimationsKt.applyShakeLayer((Animatable)target, (GraphicsLayerScope)p0);
    }
  }
}
