/*
 * Function2 that recomposes one of three top app bar variants: standard, center-aligned or large,
 * chosen by selector. It captures the title, modifier, actions, content, config and scroll
 * behavior plus two changed-flag ints. On invoke it hands all of them, with the Composer and
 * Integer it receives, to the matching SiyaTopAppBarKt function.
 */
package com.landalix.core.ui.components.appbar;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recomposition callback for the top app bar variants; the variant is chosen by selector.
public final class SiyaTopAppBarContent implements Function2 {

  public final int selector;

  public final Function2 title;

  public final Modifier modifier;

  public final Function2 actions;

  public final Function3 content;

  public final SiyaTopAppBarConfig config;

  public final TopAppBarScrollBehavior scrollBehavior;

  /**
   * Passed through unchanged on every invocation, together with changedFlags2. Only the Integer
   * argument of invoke can vary between calls.
   */
  public final int changedFlags;

  public final int changedFlags2;

  public SiyaTopAppBarContent(Function2 title, Modifier modifier, Function2 actions,
      Function3 content, SiyaTopAppBarConfig config, TopAppBarScrollBehavior scrollBehavior,
      int changedFlags, int changedFlags2, int selector) {
    this.selector = selector;
    this.title = title;
    this.modifier = modifier;
    this.actions = actions;
    this.content = content;
    this.config = config;
    this.scrollBehavior = scrollBehavior;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    // 0 selects the standard bar, 1 the center-aligned one and any other value the large one. All
    // three branches receive identical arguments in identical order.
    switch (selector) {
      case 0:
        // p1 must be a non-null Integer, because it is unboxed with intValue, and p0 must be a
        // Composer.
        return SiyaTopAppBarKt.recomposeSiyaTopAppBar(title, modifier, actions, content, config, scrollBehavior, changedFlags, changedFlags2, (Composer)p0, ((Integer)p1).intValue());
      case 1:
        return SiyaTopAppBarKt.recomposeSiyaCenterAlignedTopAppBar(title, modifier, actions, content, config, scrollBehavior, changedFlags, changedFlags2, (Composer)p0, ((Integer)p1).intValue());
      default:
        return SiyaTopAppBarKt.recomposeSiyaLargeTopAppBar(title, modifier, actions, content, config, scrollBehavior, changedFlags, changedFlags2, (Composer)p0, ((Integer)p1).intValue());
    }
  }
}
