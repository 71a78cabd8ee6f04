/*
 * Captures an agent, a modifier and two int values so the agent header section can be recomposed
 * later through a two-argument callback that supplies the Composer and an int. The mode chooses
 * between two header entry points, and both receive the captured values in the same order.
 */
package com.landalix.features.chat.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.chat.domain.entity.ChatDetailAgent;
import kotlin.jvm.functions.Function2;

/** Calls a captured composable section with the given composer by mode. */
public final class ComposableDispatcher implements Function2 {
  public final int mode;
  public final ChatDetailAgent agent;
  public final Modifier modifier;
  /**
   * flagsA and flagsB are passed through unchanged to the header functions; this class never reads
   * them itself.
   */
  public final int flagsA;
  public final int flagsB;

  public ComposableDispatcher(
    ChatDetailAgent agent,
    Modifier modifier,
    int flagsA,
    int flagsB,
    int mode
  ) {
    this.mode = mode;
    this.agent = agent;
    this.modifier = modifier;
    this.flagsA = flagsA;
    this.flagsB = flagsB;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch (mode) {
      case 0:
        return ChatSettingsScreenKt.recomposeAgentHeaderSection(
            agent, modifier, flagsA, flagsB,
            (Composer) first, (int) (second));
      default:
        return ChatSettingsScreenKt.recomposeAgentHeaderSectionWithFlags(
            agent, modifier, flagsA, flagsB,
            (Composer) first, (int) (second));
    }
  }
}
