/*
 * Stores the arguments of one of ten composable calls and replays that call when invoked with a
 * Composer and an int. Seven typed constructors each fix variant and place their parameters in six
 * untyped slots. An eighth, untyped constructor takes the variant as its last argument and is the
 * only way to build variants 0 and 4. invoke switches on variant, casts the slots back and hands
 * them, the two captured flag ints, the composer and the unboxed int to the matching static
 * method; the default case serves variant 9. Slot placement and the casts in each case must stay
 * in step.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.ui.components.appbar.SiyaTopAppBarConfig;
import com.landalix.core.ui.components.appbar.SiyaTopAppBarKt;
import com.landalix.core.ui.components.dialog.SiyaDialogConfig;
import com.landalix.core.ui.components.dialog.SiyaDialogKt;
import com.landalix.core.ui.stability.ComposeStabilityHelper;
import com.landalix.features.agent.AgentApi;
import com.landalix.features.agent.ui.create.AgentCreateMode;
import com.landalix.features.agent.ui.create.AgentCreateScreenKt;
import com.landalix.features.agent.ui.create.AgentCreateViewModel;
import com.landalix.features.agent.ui.explore.ExploreTabScreenKt;
import com.landalix.features.agent.ui.explore.ExploreTabViewModel;
import com.landalix.features.auth.ui.login.LoginScreenKt;
import com.landalix.features.auth.ui.login.LoginViewModel;
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager;
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager;
import com.landalix.features.chat.domain.entity.ChatDetailInfo;
import com.landalix.features.chat.ui.detail.components.VoiceComponentsKt;
import com.landalix.features.chat.ui.detail.models.VoiceRecordState;
import com.landalix.features.chat.ui.settings.ChatSettingsScreenKt;
import com.landalix.features.chat.ui.settings.ChatSettingsState;
import com.landalix.features.shared.domain.services.UserCenter;

import callbacks.SettingsCallback;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for composable functions; the variant selects which composable is re-invoked
 * with the captured arguments.
 */
public final class ScreenLambda implements Function2 {
   /**
    * Chooses the case in invoke. The typed constructors set 1, 2, 3, 5, 6, 7, 8 or 9. The generic
    * constructor accepts any int, and every value outside 0 to 8 reaches the default case.
    */
   public final int variant;
   /**
    * Declared first but filled by parameters named sixth. In every variant except 4 and 5 it holds
    * the Modifier; variant 4 casts it to Function2 and variant 5 to AgentCreateViewModel.
    */
   public final Object sixth;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   /**
    * Forwarded unchanged as the argument right after the six slot values; it is set once at
    * construction and reused by every replay.
    */
   public final int changedFlags;
   /**
    * Passed right after changedFlags and, like it, never altered after construction.
    */
   public final int defaultFlags;

   /**
    * Variant 8 stores the Modifier in sixth. Case 8 passes sixth first, so the Modifier leads the
    * call just as it leads this parameter list.
    */
   public ScreenLambda(Modifier sixth, VoiceRecordState first, Function0 second, Function0 third, Function0 fourth, SettingsCallback fifth, int changedFlags, int defaultFlags) {
      this.variant = 8;
      this.sixth = sixth;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Variant 1 stores the first Function1 in fourth and the second in fifth. Case 1 passes fourth
    * right after first, so the call receives the parameters in constructor order.
    */
   public ScreenLambda(AgentApi first, Function1 fourth, Function0 second, Function0 third, Function1 fifth, Modifier sixth, int changedFlags, int defaultFlags) {
      this.variant = 1;
      this.first = first;
      this.fourth = fourth;
      this.second = second;
      this.third = third;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Variant 5 puts the AgentCreateViewModel in sixth and the UserCenter in fifth, and case 5
    * passes sixth before fifth. No slot here holds a Modifier.
    */
   public ScreenLambda(AgentCreateMode first, Function0 second, Function0 third, Function1 fourth, AgentCreateViewModel sixth, UserCenter fifth, int changedFlags, int defaultFlags) {
      this.variant = 5;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.sixth = sixth;
      this.fifth = fifth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Variant 9 has no case of its own; invoke reaches it through default, which casts the List in
    * second and the ChatSettingsState in third.
    */
   public ScreenLambda(ChatDetailInfo first, List second, Function1 fourth, ChatSettingsState third, SettingsCallback fifth, Modifier sixth, int changedFlags, int defaultFlags) {
      this.variant = 9;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Takes the variant last and stores every slot by name without checking types, so the caller
    * must match the casts of the target case. It is the only way to produce variant 0 and variant
    * 4. Variant 0 needs an AgentApi in first, two Function0 in second and third, a Function1 in
    * fourth, a UserCenter in fifth and a Modifier in sixth. Variant 4 needs a
    * ComposeStabilityHelper in first, a Logger in fourth, a String in fifth and a Function2 in
    * sixth.
    */
   public ScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changedFlags, int defaultFlags, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Variant 2 is passed in constructor order, because case 2 reads first, sixth, third, second,
    * fourth and fifth in the order these parameters appear.
    */
   public ScreenLambda(String first, Modifier sixth, ImageVector third, Function0 second, Function3 fourth, SiyaTopAppBarConfig fifth, int changedFlags, int defaultFlags) {
      this.variant = 2;
      this.first = first;
      this.sixth = sixth;
      this.third = third;
      this.second = second;
      this.fourth = fourth;
      this.fifth = fifth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Variant 3 stores the SiyaDialogConfig in first, yet case 3 passes it third: the case reads
    * second, sixth, first and then third to fifth.
    */
   public ScreenLambda(Function0 second, Modifier sixth, SiyaDialogConfig first, Function2 third, Function2 fourth, Function2 fifth, int changedFlags, int defaultFlags) {
      this.variant = 3;
      this.second = second;
      this.sixth = sixth;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Variant 7 puts the LoginViewModel in first and the two sign-in managers in third and fifth.
    * Case 7 casts third to GoogleSignInManager and fifth to FacebookSignInManager, so swapping
    * them here would fail only when the call is replayed.
    */
   public ScreenLambda(Function0 second, Function1 fourth, Modifier sixth, LoginViewModel first, GoogleSignInManager third, FacebookSignInManager fifth, int changedFlags,
         int defaultFlags) {
      this.variant = 7;
      this.second = second;
      this.fourth = fourth;
      this.sixth = sixth;
      this.first = first;
      this.third = third;
      this.fifth = fifth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Worked example for variant 6: new ScreenLambda(a, b, c, d, m, vm, 1, 0) stores a in fourth, b
    * in second, c in third, d in first, m in sixth and vm in fifth. Case 6 reads fourth, second,
    * third, first, sixth and fifth, so updateExploreTabScreen gets a, b, c, d, m and vm.
    */
   public ScreenLambda(Function1 fourth, Function0 second, Function0 third, Function1 first, Modifier sixth, ExploreTabViewModel fifth, int changedFlags, int defaultFlags) {
      this.variant = 6;
      this.fourth = fourth;
      this.second = second;
      this.third = third;
      this.first = first;
      this.sixth = sixth;
      this.fifth = fifth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * The second argument is cast to Integer and unboxed inside each case. A null throws
    * NullPointerException and a non-Integer throws ClassCastException before the target method
    * runs; a first argument that is not a Composer fails the same way.
    */
   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch(this.variant) {
      // Variant 0 comes only from the generic constructor, so its slot types are first checked
      // when these casts run.
      case 0: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return AgentApi.agentCreateRestart((AgentApi)first, (Function0)second, (Function0)third, (Function1)fourth, (UserCenter)fifth, (Modifier)sixth, changedFlags, defaultFlags, composer, intValue);
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return AgentApi.agentExploreScreen((AgentApi)first, (Function1)fourth, (Function0)second, (Function0)third, (Function1)fifth, (Modifier)sixth, changedFlags, defaultFlags, composer, intValue);
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return SiyaTopAppBarKt.recomposeSiyaSmallTopAppBar((String)first, (Modifier)sixth, (ImageVector)third, (Function0)second, (Function3)fourth, (SiyaTopAppBarConfig)fifth, changedFlags, defaultFlags, composer, intValue);
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return SiyaDialogKt.recomposeSiyaDialog((Function0)second, (Modifier)sixth, (SiyaDialogConfig)first, (Function2)third, (Function2)fourth, (Function2)fifth, changedFlags, defaultFlags, composer, intValue);
      }
      // Variant 4 also comes only from the generic constructor.
      case 4: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         // Second and third are passed without a cast, so any objects stored there reach the call;
         // only first, fourth, fifth and sixth must have the cast types.
         return ComposeStabilityHelper.invokeSafeLaunchedEffectWithKeys((ComposeStabilityHelper)first, second, third, (Logger)fourth, (String)fifth, (Function2)sixth, changedFlags, defaultFlags, composer, intValue);
      }
      case 5: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return AgentCreateScreenKt.updateAgentCreateScreen((AgentCreateMode)first, (Function0)second, (Function0)third, (Function1)fourth, (AgentCreateViewModel)sixth, (UserCenter)fifth, changedFlags, defaultFlags, composer, intValue);
      }
      case 6: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return ExploreTabScreenKt.updateExploreTabScreen((Function1)fourth, (Function0)second, (Function0)third, (Function1)first, (Modifier)sixth, (ExploreTabViewModel)fifth, changedFlags, defaultFlags, composer, intValue);
      }
      case 7: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return LoginScreenKt.loginScreenEntry((Function0)second, (Function1)fourth, (Modifier)sixth, (LoginViewModel)first, (GoogleSignInManager)third, (FacebookSignInManager)fifth, changedFlags, defaultFlags, composer, intValue);
      }
      case 8: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return VoiceComponentsKt.voiceRecordingInterfaceUpdate((Modifier)sixth, (VoiceRecordState)first, (Function0)second, (Function0)third, (Function0)fourth, (SettingsCallback)fifth, changedFlags, defaultFlags, composer, intValue);
      }
      // Serves variant 9 and any other value not matched above, such as one given to the generic
      // constructor.
      default: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return ChatSettingsScreenKt.recomposeChatSettingsContent((ChatDetailInfo)first, (List)second, (Function1)fourth, (ChatSettingsState)third, (SettingsCallback)fifth, (Modifier)sixth, changedFlags, defaultFlags, composer, intValue);
      }
      }
   }
}
