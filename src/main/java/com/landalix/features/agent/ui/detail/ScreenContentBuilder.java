/*
 * One Function1 class used for three unrelated builders that share six Object fields. Kind 0 fills
 * a LazyListScope with the agent detail list. Kind 1 handles a Boolean permission result for the
 * chat input bar. Kind 2 fills a LazyGridScope with the store content. Each constructor puts its
 * captured values in different fields, and the matching invoke branch casts them back to the types
 * that constructor stored. The role of each field is therefore set per kind, not by its name.
 */
package com.landalix.features.agent.ui.detail;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;

import com.landalix.features.agent.domain.entity.AgentDetail;
import com.landalix.features.chat.ui.detail.ChatDetailViewModel;
import com.landalix.features.chat.ui.detail.components.ChatInputBarKt;
import com.landalix.features.pay.domain.entity.CurrencyType;
import com.landalix.features.pay.ui.store.StoreScreenKt;
import com.landalix.features.pay.ui.store.StoreState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentBuilder implements Function1 {
  // Selects which captured lambda body invoke() runs; the fields hold different values per kind.
  public final int kind;

  public final Object target;

  public final Object extra;

  public final Object label;

  public final Object owner;

  public final Object holder;

  public final Object callback;

  /**
   * Kind 0 layout: target holds the agent, extra the entry-click callback, label the agent id,
   * owner the edit callback, holder the block callback and callback the delete-entry function.
   */
  public ScreenContentBuilder(AgentDetail $agent, Function0 $onEntryClick, String $agentId, Function0 $onEditClick, Function0 $onBlockClick, Function1 $onDeleteEntry) {
    this.kind = 0;
    this.target = $agent;
    this.extra = $onEntryClick;
    this.label = $agentId;
    this.owner = $onEditClick;
    this.holder = $onBlockClick;
    this.callback = $onDeleteEntry;
  }

  /**
   * Kind 1 layout differs: owner holds the chat view model, holder the input state, label the f.l
   * launcher and callback the pending image URI state.
   */
  public ScreenContentBuilder(CoroutineScope $scope, Context $context, ChatDetailViewModel $viewModel, MutableState $inputState, f.l $galleryLauncher, MutableState $pendingImageUri) {
    this.kind = 1;
    this.target = $scope;
    this.extra = $context;
    this.owner = $viewModel;
    this.holder = $inputState;
    this.label = $galleryLauncher;
    this.callback = $pendingImageUri;
  }

  /**
   * Kind 2 layout: holder holds the user currency and owner the star diamond callback, while label
   * again carries a String id.
   */
  public ScreenContentBuilder(StoreState $state, CurrencyType $userCurrency, Function0 $onProductClick, String $userId, Function0 $onStarDiamondClick, Function1 $onSubscriptionClick) {
    this.kind = 2;
    this.target = $state;
    this.holder = $userCurrency;
    this.extra = $onProductClick;
    this.label = $userId;
    this.owner = $onStarDiamondClick;
    this.callback = $onSubscriptionClick;
  }

  @Override
  public final Object invoke(Object p) {
    switch (this.kind) {
      case 0:
        LazyListScope listScope = (LazyListScope) p;
        Function0 onEditClick = (Function0) this.owner;
        Function0 onBlockClick = (Function0) this.holder;
        return AgentDetailScreenKt.populateDetailList((AgentDetail) this.target, (Function0) this.extra, (String) this.label, onEditClick, onBlockClick, (Function1) this.callback, listScope);
      case 1:
        // Unboxing needs a non-null Boolean; the flag is passed last to onPermissionResult, after
        // the six captured values.
        boolean $isUnlocked = ((Boolean) p).booleanValue();
        f.l galleryLauncher = (f.l) this.label;
        MutableState pendingImageUri = (MutableState) this.callback;
        return ChatInputBarKt.onPermissionResult((CoroutineScope) this.target, (Context) this.extra, (ChatDetailViewModel) this.owner, (MutableState) this.holder, galleryLauncher, pendingImageUri, $isUnlocked);
      default:
        LazyGridScope gridScope = (LazyGridScope) p;
        String userId = (String) this.label;
        Function0 onStarDiamondClick = (Function0) this.owner;
        return StoreScreenKt.buildStoreContentGrid((StoreState) this.target, (CurrencyType) this.holder, (Function0) this.extra, userId, onStarDiamondClick, (Function1) this.callback, gridScope);
    }
  }
}
