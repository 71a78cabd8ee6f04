/*
 * Wraps one of 29 argument-free state transitions behind a single Function1, picked by an integer
 * kind: invoke casts its argument to ChatDetailState and returns the helper's result. The code is
 * the only captured value, so two instances with the same kind behave identically. Several codes
 * come in adjacent pairs from the same helper class, such as 3 and 4 from loadMoreNewer$1, 8 and 9
 * from refreshNewer$1, 10 and 11 from refreshOlder$1, and 12 and 13 from scrollToMessage$1.
 */
package com.landalix.features.chat.ui.detail;

import kotlin.jvm.functions.Function1;

public final class ChatDetailStateTransform implements Function1 {
  /**
   * Valid codes run from 0 to 28; any value outside that range, negative included, runs
   * stateWithImageAdded exactly like 28.
   */
  public final int kind;

  public ChatDetailStateTransform(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(Object state) {
    // Codes 0 to 17 call helpers on nested classes named after ViewModel operations, while 18 to
    // 28 call static methods on ChatDetailViewModel itself.
    switch (kind) {
      case 0:
        return ChatDetailViewModel$addImage$2$1.clearImageUpload((ChatDetailState) state);
      case 1:
        return ChatDetailViewModel$confirmRollbackDelete$1.clearRollbackPrompt((ChatDetailState) state);
      case 2:
        return ChatDetailViewModel$deleteSelectedMessages$1.clearSelection((ChatDetailState) state);
      case 3:
        return ChatDetailViewModel$loadMoreNewer$1.setLoadingNewer((ChatDetailState) state);
      case 4:
        return ChatDetailViewModel$loadMoreNewer$1.clearLoadingNewer((ChatDetailState) state);
      // Codes 5, 6 and 7 all come from loadMoreOlder$1, so three distinct transitions belong to
      // that one operation.
      case 5:
        return ChatDetailViewModel$loadMoreOlder$1.markPagingLoading((ChatDetailState) state);
      case 6:
        return ChatDetailViewModel$loadMoreOlder$1.clearPagingFlags((ChatDetailState) state);
      case 7:
        return ChatDetailViewModel$loadMoreOlder$1.clearLoadingFlags((ChatDetailState) state);
      case 8:
        return ChatDetailViewModel$refreshNewer$1.withNewerSyncStarted((ChatDetailState) state);
      case 9:
        return ChatDetailViewModel$refreshNewer$1.withNewerSyncFinished((ChatDetailState) state);
      case 10:
        return ChatDetailViewModel$refreshOlder$1.withOlderSyncStarted((ChatDetailState) state);
      case 11:
        return ChatDetailViewModel$refreshOlder$1.withOlderSyncFinished((ChatDetailState) state);
      case 12:
        return ChatDetailViewModel$scrollToMessage$1.withJumpInProgress((ChatDetailState) state);
      case 13:
        return ChatDetailViewModel$scrollToMessage$1.withJumpFinished((ChatDetailState) state);
      // Codes 14 to 17 come from the voice message and recording helper classes; 16 and 17 both
      // come from stopVoiceRecording$1.
      case 14:
        return ChatDetailViewModel$sendVoiceMessage$1$1.clearVoiceUploadState((ChatDetailState) state);
      case 15:
        return ChatDetailViewModel$startVoiceRecording$1.markRecordingStarted((ChatDetailState) state);
      case 16:
        return ChatDetailViewModel$stopVoiceRecording$1.resetRecordingStatus((ChatDetailState) state);
      case 17:
        return ChatDetailViewModel$stopVoiceRecording$1.resetRecordingError((ChatDetailState) state);
      case 18:
        return ChatDetailViewModel.stateWithLoadingReset((ChatDetailState) state);
      case 19:
        return ChatDetailViewModel.stateWithScrollFlagReset((ChatDetailState) state);
      case 20:
        return ChatDetailViewModel.stateWithScrollStateHandled((ChatDetailState) state);
      case 21:
        return ChatDetailViewModel.stateWithBooleanFlag((ChatDetailState) state);
      case 22:
        return ChatDetailViewModel.stateWithSearching((ChatDetailState) state);
      case 23:
        return ChatDetailViewModel.stateWithSearchResultsCleared((ChatDetailState) state);
      case 24:
        return ChatDetailViewModel.stateWithSearchJumpCleared((ChatDetailState) state);
      case 25:
        return ChatDetailViewModel.stateWithRecordingCancelled((ChatDetailState) state);
      case 26:
        return ChatDetailViewModel.stateWithSearchCleared((ChatDetailState) state);
      case 27:
        return ChatDetailViewModel.stateWithoutTypingMessages((ChatDetailState) state);
      case 28:
      default:
        return ChatDetailViewModel.stateWithImageAdded((ChatDetailState) state);
    }
  }
}
