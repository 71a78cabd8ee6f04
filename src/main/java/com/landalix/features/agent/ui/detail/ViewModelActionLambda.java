/*
 * Function0 that pairs the view model with one extra holder: kind 0 casts the holder to
 * MutableState for the block-agent click handler, and any other kind casts it to Function0 for the
 * add-entry handler.
 */
package com.landalix.features.agent.ui.detail;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ViewModelActionLambda implements Function0 {
  public final int kind;

  public final AgentDetailViewModel viewModel;

  public final Object holder;

  /**
   * The holder is untyped, so a mismatch with kind appears only as a ClassCastException when
   * invoke runs.
   */
  public ViewModelActionLambda(int kind, AgentDetailViewModel agentDetailViewModel, Object holder) {
    this.kind = kind;
    this.viewModel = agentDetailViewModel;
    this.holder = holder;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return AgentDetailScreenKt$AgentDetailScreen$3$2.onBlockAgentClick$lambda$11$lambda$10(this.viewModel, (MutableState) this.holder);
      default:
        return AgentDetailScreenKt$AgentDetailScreen$4.onAddEntry$lambda$3$lambda$2(this.viewModel, (Function0) this.holder);
    }
  }
}
