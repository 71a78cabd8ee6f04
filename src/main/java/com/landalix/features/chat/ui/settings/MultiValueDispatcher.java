/*
 * Combines two captured values with the one callback argument: kind 0 reduces an instruction load
 * error, kind 1 handles a model-name selection, kinds 2 and 3 reduce upload outcomes for chat
 * settings, and the rest handle a report reason checkbox. The kind decides how first, second and
 * the argument are cast, so each construction must supply values in the order its kind expects.
 */
package com.landalix.features.chat.ui.settings;

import androidx.compose.runtime.MutableState;

import com.landalix.core.common.api.result.Result;
import com.landalix.core.storage.api.FileUploadResult;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Dispatches handlers that combine two captured values with the callback argument. */
public final class MultiValueDispatcher implements Function1 {
  public final int kind;
  public final Object first;
  public final Object second;

  public MultiValueDispatcher(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0:
        return ChatInstructionsViewModel$loadInstructions$1.reduceLoadError(
            (Result.Error) first,
            (ChatInstructionsViewModel) second,
            (ChatInstructionsState) value);
      case 1:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$5$1.onModelNameSelected(
            (List) first,
            (Function1) second,
            (String) value);
      // Kinds 2 and 3 both take the view model from first but differ in second: an upload result
      // here, an Exception below.
      case 2:
        return ChatSettingsViewModel$uploadBackgroundImage$1.applyUploadResult(
            (ChatSettingsViewModel) first,
            (FileUploadResult) second,
            (ChatSettingsState) value);
      case 3:
        return ChatSettingsViewModel$uploadBackgroundImage$1.showUploadError(
            (ChatSettingsViewModel) first,
            (Exception) second,
            (ChatSettingsState) value);
      default:
        // Any kind above 3, or negative, lands here; the argument is unboxed to boolean, so it
        // must be a non-null Boolean.
        return ReportAgentDialogKt$ReportAgentDialog$1.onReasonChecked(
            (String) first,
            (MutableState) second,
            (boolean) (value));
    }
  }
}
