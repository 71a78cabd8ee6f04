/*
 * Function0 bound to the agent detail view model that runs one of five screen actions on it: kind
 * 0 the edit-agent click, 1 start chat, 2 new chat, 3 block confirm, and any other value hides the
 * block dialog.
 */
package com.landalix.features.agent.ui.detail;

import kotlin.jvm.functions.Function0;

public final class ViewModelStateLambda implements Function0 {
  public final int kind;

  public final AgentDetailViewModel viewModel;

  /**
   * Kind comes last here but first in ViewModelActionLambda; the parameter types differ, so
   * swapped arguments do not compile.
   */
  public ViewModelStateLambda(AgentDetailViewModel agentDetailViewModel, int kind) {
    this.kind = kind;
    this.viewModel = agentDetailViewModel;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    AgentDetailViewModel agentDetailViewModel = this.viewModel;
    switch (kind) {
      case 0:
        return AgentDetailScreenKt$AgentDetailScreen$3$2.onEditAgentClick$lambda$13$lambda$12(agentDetailViewModel);
      case 1:
        return AgentDetailScreenKt$AgentDetailScreen$4.onStartChat$lambda$1(agentDetailViewModel);
      case 2:
        return AgentDetailScreenKt$AgentDetailScreen$4.onNewChat$lambda$5(agentDetailViewModel);
      case 3:
        return AgentDetailScreenKt.onBlockConfirm$lambda$25$lambda$24(agentDetailViewModel);
      default:
        return AgentDetailScreenKt.hideBlockDialog$lambda$23$lambda$22(agentDetailViewModel);
    }
  }
}
