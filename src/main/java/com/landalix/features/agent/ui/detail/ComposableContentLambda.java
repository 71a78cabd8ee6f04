/*
 * One Function2 class that serves as two composable content lambdas. Kind 0 renders the agent
 * screen's character book section, and kind 1 renders the multi-select bottom bar from the chat
 * layout components. Each constructor fixes kind and fills the same eight fields. invoke receives
 * the Composer and the changed mask, then forwards the stored fields in a fixed order followed by
 * those two.
 */
package com.landalix.features.agent.ui.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.chat.ui.detail.components.LayoutComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ComposableContentLambda implements Function2 {
  public final int kind;

  public final int index;

  public final int count;

  public final Function0 action;

  public final Object content;

  public final boolean enabled;

  public final Modifier modifier;

  public final int flags;

  public final int extraFlags;

  /**
   * Sets kind 1: the first two ints go to index and count, the two Function0 values to action and
   * content, and the rest to enabled, modifier, flags and extraFlags, which invoke passes by
   * position to invokeMultiSelectBottomBar.
   */
  public ComposableContentLambda(int $textColor, int $fontSizeSp, Function0 $iconContent, Function0 $textContent, boolean $showBadge, Modifier $modifier, int $$changed, int $$default) {
    this.kind = 1;
    this.index = $textColor;
    this.count = $fontSizeSp;
    this.action = $iconContent;
    this.content = $textContent;
    this.enabled = $showBadge;
    this.modifier = $modifier;
    this.flags = $$changed;
    this.extraFlags = $$default;
  }

  /**
   * Sets kind 0: the list is stored in content and cast back to List in invoke, and the four ints
   * fill index, count, flags and extraFlags in that order for renderCharacterBookSection.
   */
  public ComposableContentLambda(List $selectedCount, boolean $isEditMode, Function0 $onDeleteClick, int $onToggleEditMode, int $isAllSelected, Modifier $onExitEditMode, int $onSelectAll, int $onAddEntry) {
    this.kind = 0;
    this.content = $selectedCount;
    this.enabled = $isEditMode;
    this.action = $onDeleteClick;
    this.index = $onToggleEditMode;
    this.count = $isAllSelected;
    this.modifier = $onExitEditMode;
    this.flags = $onSelectAll;
    this.extraFlags = $onAddEntry;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (this.kind) {
      case 0:
        Composer $composer = (Composer) p1;
        // The second argument must be a non-null Integer, or unboxing throws NullPointerException.
        int $changed = ((Integer) p2).intValue();
        return AgentDetailScreenKt.renderCharacterBookSection((List) this.content, this.enabled, this.action, this.index, this.count, this.modifier, this.flags, this.extraFlags, $composer, $changed);
      // Any kind other than 0 takes this branch, where content must hold a Function0 or the cast
      // throws.
      default:
        Composer composer = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        return LayoutComponentsKt.invokeMultiSelectBottomBar(this.index, this.count, this.action, (Function0) this.content, this.enabled, this.modifier, this.flags, this.extraFlags, composer, changed);
    }
  }
}
