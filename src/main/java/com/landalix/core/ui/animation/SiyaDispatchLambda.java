/*
 * Shared Function1 that routes one call to one of eleven static helpers across animation, avatar
 * upload, navigation, swipe refresh, login, chat and coroutine code. The selector chosen at
 * construction decides the branch. receiver and argument are the two values captured when the
 * callback was created, and each is cast to whatever that branch expects. p0 is the value passed
 * at call time.
 */
package com.landalix.core.ui.animation;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Density;

import com.facebook.login.LoginResult;
import com.landalix.core.ui.components.avatar.SiyaAvatarUploadKt;
import com.landalix.core.ui.navigation.NavigationUtilsKt;
import com.landalix.core.ui.navigation.SmartNavHostKt;
import com.landalix.core.ui.widget.SwipeRefreshKt;
import com.landalix.features.auth.ui.login.LoginScreenKt;
import com.landalix.features.auth.ui.login.LoginViewModel;
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager;
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager$initialize$1;
import com.landalix.features.auth.ui.thirdparty.FacebookUserInfo;
import com.landalix.features.auth.ui.thirdparty.GoogleSignInResult;
import com.landalix.features.chat.data.local.dao.ChatMessageDao_Impl;
import com.landalix.features.chat.data.repository.ChatRepositoryImpl;
import com.landalix.features.chat.domain.entity.ChatDetailSettings;
import com.landalix.features.chat.domain.entity.ChatInstructionsSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.future.FutureKt;

import n4.f_2;

import r0.E_2;
import r0.r_2;

import kotlin.jvm.functions.Function1;

// Single-argument callback with two captured values; the body is chosen by selector.
public final class SiyaDispatchLambda implements Function1 {

  /**
   * Values 0 to 9 each select a specific branch. Every other value, including a negative one,
   * falls to the default branch.
   */
  public final int selector;

  /**
   * Captured first value. Its runtime type must match the branch that selector picks, for example
   * a Context for 1 or a LoginViewModel for 5.
   */
  public final Object receiver;

  /**
   * Captured second value, cast per branch in the same way as receiver. For branch 1 it is itself
   * a Function1.
   */
  public final Object argument;

  public SiyaDispatchLambda(int selector, Object receiver, Object argument) {
    this.selector = selector;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final Object invoke(Object p0) {
    // Each branch casts the captured fields and p0 without checks. Pairing a selector with values
    // of other types therefore throws ClassCastException when the callback runs, not when it is
    // built.
    switch (selector) {
      case 0: return SiyaAnimationsKt.applySlideInTranslation((SlideDirection)receiver, (State)argument, (GraphicsLayerScope)p0);
      case 1: return SiyaAvatarUploadKt.copyImageToCache((Context)receiver, (Function1)argument, (Uri)p0);
      // Branches 2 and 3 call same-named helpers in two navigation files. They differ only in the
      // receiver type and both take a DisposableEffectScope at call time.
      case 2: return NavigationUtilsKt.addKeyboardHideListener((r_2)receiver, (SoftwareKeyboardController)argument, (DisposableEffectScope)p0);
      case 3: return SmartNavHostKt.addKeyboardHideListener((E_2)receiver, (SoftwareKeyboardController)argument, (DisposableEffectScope)p0);
      // Both receiver and p0 are cast to Density here: one Density is captured and the other is
      // supplied per call, so the two may differ.
      case 4: return SwipeRefreshKt.toRefreshOffsetY((Density)receiver, (MutableFloatState)argument, (Density)p0);
      case 5: return LoginScreenKt.onGoogleSignInResult((LoginViewModel)receiver, (String)argument, (GoogleSignInResult)p0);
      case 6: return FacebookSignInManager$initialize$1.deliverSignInSuccess((FacebookSignInManager)receiver, (LoginResult)argument, (FacebookUserInfo)p0);
      case 7: return ChatMessageDao_Impl.handleMessages((ChatMessageDao_Impl)receiver, (List)argument, (f_2)p0);
      case 8: return ChatRepositoryImpl.applyChatInstructions((ArrayList)receiver, (ChatInstructionsSettings)argument, (ChatDetailSettings)p0);
      // Unlike the earlier branches, this branch and the default one take a Throwable as the
      // call-time argument.
      case 9: return HandlerContext.d((HandlerContext)receiver, (G2.c_2)argument, (Throwable)p0);
      default: return FutureKt.b((CompletableFuture)receiver, (Deferred)argument, (Throwable)p0);
    }
  }
}
