/*
 * Function0 bound to one MutableState that runs one of four screen helpers on it: kind 0 hides the
 * menu, 1 shows it, 2 hides the star diamond dialog, and any other value toggles the description's
 * expanded flag.
 */
package com.landalix.features.agent.ui.detail;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MutableStateReaderLambda implements Function0 {
  public final int kind;

  public final MutableState state;

  /**
   * Here kind comes first, while the payload reducers in this package take it last.
   */
  public MutableStateReaderLambda(int kind, MutableState mutableState) {
    this.kind = kind;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    MutableState mutableState = this.state;
    switch (kind) {
      case 0:
        return AgentDetailScreenKt$AgentDetailScreen$3$2.hideMenu$lambda$1$lambda$0(mutableState);
      case 1:
        return AgentDetailScreenKt$AgentDetailScreen$3$2.showMenu$lambda$3$lambda$2(mutableState);
      case 2:
        return AgentDetailScreenKt.hideStarDiamondDialog$lambda$17$lambda$16(mutableState);
      default:
        return AgentDetailScreenKt.toggleDescriptionExpanded$lambda$21$lambda$20(mutableState);
    }
  }
}
