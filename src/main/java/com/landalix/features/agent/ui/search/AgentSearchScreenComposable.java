/*
 * Holds the arguments of one of two composables so that the Compose runtime can call it again with
 * a Composer and a changed-flags integer. The constructor chooses the target. With the Function0
 * before the Function1, it sets id 1 and restarts ReportAgentDialogKt.reportAgentDialogRecompose.
 * The other constructor sets id 0 and restarts AgentSearchScreenKt.searchBarRecompose. Both
 * targets receive the same six stored values in the same order.
 */
package com.landalix.features.agent.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.chat.ui.settings.ReportAgentDialogKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Shared recomposition lambda; {@code id} selects the composable to restart.
 */
public final class AgentSearchScreenComposable implements Function2 {
  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.id) {
      case 0:
        {
          Composer composer = (Composer) composerArg;
          // Unboxing to int throws NullPointerException if changedArg is null, and
          // ClassCastException if it is not an Integer.
          int changedValue = (Integer) changedArg;
          return AgentSearchScreenKt.searchBarRecompose(this.text, this.onAction, this.onValue, this.modifier, this.changed, this.defaults, composer, changedValue);
        }
      default:
        {
          Composer composer = (Composer) composerArg;
          int changedValue = (Integer) changedArg;
          return ReportAgentDialogKt.reportAgentDialogRecompose(this.text, this.onAction, this.onValue, this.modifier, this.changed, this.defaults, composer, changedValue);
        }
    }
  }
  public final int id;
  public final String text;
  public final Function0 onAction;
  public final Function1 onValue;
  public final Modifier modifier;
  /**
   * changed and defaults are forwarded exactly as stored. The changedValue given to invoke is
   * passed alongside them and is not merged into them.
   */
  public final int changed;
  public final int defaults;
  public AgentSearchScreenComposable(String text, Function0 onAction, Function1 onValue, Modifier modifier, int changed, int defaults) {
    this.id=1;
    this.text=text;
    this.onAction=onAction;
    this.onValue=onValue;
    this.modifier=modifier;
    this.changed=changed;
    this.defaults=defaults;
  }
  /**
   * The two constructors differ only in the order of onValue and onAction, and Java overload
   * resolution uses that order to tell them apart.
   */
  public AgentSearchScreenComposable(String text, Function1 onValue, Function0 onAction, Modifier modifier, int changed, int defaults) {
    this.id=0;
    this.text=text;
    this.onValue=onValue;
    this.onAction=onAction;
    this.modifier=modifier;
    this.changed=changed;
    this.defaults=defaults;
  }
}
