/*
 * Function1 used as a graphics layer block. Each call passes the captured State and the
 * GraphicsLayerScope to one of four helpers: bounce scale, fade in, expand or rotate. The selector
 * fixed at construction picks the helper.
 */
package com.landalix.core.ui.animation;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

// Graphics layer block driven by an animated state; the body is chosen by selector.
public final class SiyaGraphicsLayerLambda implements Function1 {

  public final int selector;

  public final State state;

  public SiyaGraphicsLayerLambda(int selector, State state) {
    this.selector = selector;
    this.state = state;
  }

  @Override
  public final Object invoke(Object p0) {
    // Selectors 0, 1 and 2 map to bounce, fade and expand. Any other value, including a negative
    // one, gives rotation.
    switch (selector) {
      case 0: return SiyaAnimationsKt$siyaBounceEffect$1.applyBounceScaleLayer(state, (GraphicsLayerScope)p0);
      case 1: return SiyaAnimationsKt.applyFadeInLayer(state, (GraphicsLayerScope)p0);
      case 2: return SiyaAnimationsKt.applyExpandLayer(state, (GraphicsLayerScope)p0);
      default: return SiyaAnimationsKt.applyRotateLayer(state, (GraphicsLayerScope)p0);
    }
  }
}
