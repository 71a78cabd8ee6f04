/*
 * Supplies the lazy-list content builder for the test screen: when the list invokes it with its
 * LazyListScope, it forwards that scope, together with the captured view model, state and context,
 * to the screen's list-building function.
 */
package com.landalix.features.pay.ui.test;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

public final class GooglePlayTestListLambda implements Function1 {
  public final GooglePlayTestViewModel viewModel;

  public final State state;

  public final Context context;

  public GooglePlayTestListLambda(State state, GooglePlayTestViewModel viewModel,
      Context context) {
    this.viewModel = viewModel;
    this.state = state;
    this.context = context;
  }

  @Override
  public final Object invoke(Object p1) {
    return GooglePlayTestScreenKt$GooglePlayTestScreen$2.invoke$lambda$5$lambda$4(viewModel,state,context,(LazyListScope)p1);
  }
}
