/*
 * Captures everything needed to fill a lazy list of instructions; when the list builder invokes it
 * with its LazyListScope, it hands the captured items, index bounds, content and key callbacks and
 * expanded state to populateInstructionList together with that scope.
 */
package com.landalix.features.chat.ui.settings;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Populates a LazyListScope with the instruction list. */
public final class LazyListBuilder implements Function1 {
  public final List items;
  /**
   * firstIndex and lastIndex are forwarded as given; this class does not check them against the
   * size of items.
   */
  public final int firstIndex;
  public final int lastIndex;
  public final Function2 itemContent;
  public final Function1 itemKey;
  public final MutableState expandedState;

  public LazyListBuilder(
    List items,
    int firstIndex,
    int lastIndex,
    Function2 itemContent,
    Function1 itemKey,
    MutableState expandedState
  ) {
    this.items = items;
    this.firstIndex = firstIndex;
    this.lastIndex = lastIndex;
    this.itemContent = itemContent;
    this.itemKey = itemKey;
    this.expandedState = expandedState;
  }

  @Override
  public final Object invoke(Object value) {
    // The single argument must be the LazyListScope supplied by the list builder, or the cast
    // throws.
    LazyListScope scope = (LazyListScope) value;
    return ChatInstructionsScreenKt.populateInstructionList(
        items, firstIndex, lastIndex, itemContent, itemKey, expandedState, scope);
  }
}
