/*
 * One Function0 shared by two click handlers. Kind 0 forwards a character book entry, an own-agent
 * flag, an agent id and a pending-click MutableState to the screen's onEntryClick. Kind 1 forwards
 * an unlocked flag, a haptic manager and two navigation callbacks to the intimacy screen's
 * onLockSectionClick. The four fields hold different types per kind, so each constructor and its
 * invoke branch must agree on what each field holds.
 */
package com.landalix.features.agent.ui.detail;

import androidx.compose.runtime.MutableState;

import com.landalix.core.ui.foundation.SiyaHapticManager;
import com.landalix.features.agent.domain.entity.CharacterBookEntry;
import com.landalix.features.agent.ui.detail.components.IntimacyScreenKt;

import kotlin.jvm.functions.Function0;

public final class EntryOrIntimacyLambda implements Function0 {
  public final int kind;

  public final Object holder;
  public final Object primary;
  public final boolean flag;
  public final Object text;

  public EntryOrIntimacyLambda(CharacterBookEntry $entry, boolean $isOwnAgent, String $agentId, MutableState $pendingEntryClick) {
    this.kind = 0;
    this.primary = $entry;
    this.flag = $isOwnAgent;
    this.text = $agentId;
    this.holder = $pendingEntryClick;
  }

  /**
   * For kind 1, primary holds the haptic manager, and text and holder hold the two navigation
   * callbacks in the order onLockSectionClick takes them.
   */
  public EntryOrIntimacyLambda(boolean $isUnlocked, SiyaHapticManager $haptic, Function0 $onNavigateShortDrama, Function0 $onNavigateSubscription) {
    this.kind = 1;
    this.flag = $isUnlocked;
    this.primary = $haptic;
    this.text = $onNavigateShortDrama;
    this.holder = $onNavigateSubscription;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return AgentDetailScreenKt.onEntryClick((CharacterBookEntry) this.primary, this.flag, (String) this.text, (MutableState) this.holder);
      default:
        return IntimacyScreenKt.onLockSectionClick(this.flag, (SiyaHapticManager) this.primary, (Function0) this.text, (Function0) this.holder);
    }
  }
}
