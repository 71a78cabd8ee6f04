/*
 * Wraps a no-argument action on the test screen's view model, and the id given at construction
 * picks which of two screen handlers runs.
 */
package com.landalix.features.pay.ui.test;

import kotlin.jvm.functions.Function0;

public final class GooglePlayTestActionLambda implements Function0 {
  public final int $id;

  public final GooglePlayTestViewModel viewModel;

  public GooglePlayTestActionLambda(GooglePlayTestViewModel viewModel, int $id) {
    this.$id = $id;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    int $id = this.$id;
    GooglePlayTestViewModel viewModel = this.viewModel;
    // Id 0 picks the first handler, and every other id, not only 1, falls to the second.
    switch ($id) {
      case 0:
          return GooglePlayTestScreenKt$GooglePlayTestScreen$2$1$1$1$1.invoke$lambda$1(viewModel);
      default:
          return GooglePlayTestScreenKt$GooglePlayTestScreen$2$1$1$2$1.invoke$lambda$3(viewModel);
    }
  }
}
