/*
 * Holds the arguments of one of seven composable calls and replays that call when invoked with a
 * Composer and an int. Each constructor fixes variant to a number from 0 to 6 and spreads its
 * parameters over seven untyped slots. invoke switches on variant and casts each slot back to the
 * type that constructor stored. It then passes the slots, the two captured flag ints, the composer
 * and the unboxed int to the matching static method. Where a parameter lands depends on the
 * constructor, so a constructor and its switch case must be changed together.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.landalix.core.ui.components.dialog.SiyaDialogConfig;
import com.landalix.core.ui.components.dialog.SiyaDialogKt;
import com.landalix.core.ui.components.search.SiyaSearchBarConfig;
import com.landalix.core.ui.components.search.SiyaSearchBarKt;
import com.landalix.features.agent.AgentApi;
import com.landalix.features.agent.ui.create.sections.PublicInfoSectionsKt;
import com.landalix.features.chat.ChatApi;
import com.landalix.features.chat.ui.detail.components.DialogHelpersKt;
import com.landalix.features.chat.ui.detail.components.SiyaDialogType;
import com.landalix.features.pay.domain.entity.CurrencyType;
import com.landalix.features.pay.ui.store.StoreScreenKt;
import com.landalix.features.pay.ui.store.StoreViewModel;
import com.landalix.features.shared.domain.services.UserCenter;

import baseutil.AnyCallback;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for composable functions; the variant selects which composable is re-invoked
 * with the captured arguments.
 */
public final class PanelLambda implements Function2 {
   /**
    * Chooses the case in invoke and is fixed by the constructor that built the instance, never
    * passed in. Values 0 to 5 have their own cases, and 6 reaches the default case.
    */
   public final int variant;
   /**
    * The slots first to seventh have no fixed meaning: each holds whatever its constructor put
    * there, and only the matching case in invoke knows the type to cast it back to.
    */
   public final Object first;
   public final Object second;
   /**
    * Unlike the other slots this one is typed AnyCallback. Constructors store a Function0 or a
    * Function1 here, which compiles only because both are assignable to it.
    */
   public final AnyCallback third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   /**
    * Passed unchanged to the target call right after the seven slot values; it is captured at
    * construction, so every replay reuses the same value.
    */
   public final int changedFlags;
   /**
    * Passed right after changedFlags; like it, set once and never altered.
    */
   public final int defaultFlags;

   /**
    * Variant 0 stores each parameter in the slot of the same name, in order, and case 0 reads them
    * back in that order for AgentApi.agentEditRestart.
    */
   public PanelLambda(AgentApi first, String second, Function0 third, Function0 fourth, Function1 fifth, UserCenter sixth, Modifier seventh, int changedFlags, int defaultFlags) {
      this.variant = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Variant 1 puts the Function0 in third and the Modifier in seventh, though they are passed
    * sixth and third. Case 1 reads seventh before fourth and third after fifth, which reproduces
    * this parameter order.
    */
   public PanelLambda(ChatApi first, String second, Modifier seventh, String fourth, Function1 fifth, Function0 third, Function1 sixth, int changedFlags, int defaultFlags) {
      this.variant = 1;
      this.first = first;
      this.second = second;
      this.seventh = seventh;
      this.fourth = fourth;
      this.fifth = fifth;
      this.third = third;
      this.sixth = sixth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Variant 6 is the only one with no case of its own; invoke reaches it through default, which
    * casts first to CurrencyType and sixth to StoreViewModel as stored here.
    */
   public PanelLambda(CurrencyType first, Function0 third, Function1 fifth, Function0 fourth, Function0 second, Modifier seventh, StoreViewModel sixth, int changedFlags, int defaultFlags) {
      this.variant = 6;
      this.first = first;
      this.third = third;
      this.fifth = fifth;
      this.fourth = fourth;
      this.second = second;
      this.seventh = seventh;
      this.sixth = sixth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Variant 3 stores the first String in second and the List in first. Case 3 passes second
    * before first, matching this constructor's order rather than slot order.
    */
   public PanelLambda(String second, Function1 fifth, List first, Function1 third, Modifier seventh, String fourth, SiyaSearchBarConfig sixth, int changedFlags, int defaultFlags) {
      this.variant = 3;
      this.second = second;
      this.fifth = fifth;
      this.first = first;
      this.third = third;
      this.seventh = seventh;
      this.fourth = fourth;
      this.sixth = sixth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Variant 4. Second holds a Function2, and third holds a Function0 passed fifth.
    */
   public PanelLambda(List first, Function1 fifth, Function2 second, Function1 fourth, Function0 third, UserCenter sixth, Modifier seventh, int changedFlags, int defaultFlags) {
      this.variant = 4;
      this.first = first;
      this.fifth = fifth;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Variant 2 stores three Strings, in second, first and fourth. Since all three cast to String
    * without error, swapping two here without changing case 2 would silently pass them to the
    * wrong parameters.
    */
   public PanelLambda(Function0 third, String second, String first, Modifier seventh, String fourth, ImageVector fifth, SiyaDialogConfig sixth, int changedFlags, int defaultFlags) {
      this.variant = 2;
      this.third = third;
      this.second = second;
      this.first = first;
      this.seventh = seventh;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Worked example for variant 5: new PanelLambda(a, b, c, d, e, f, g, 1, 0) stores a in third, b
    * in second, c in first and d to g in fourth to seventh. Case 5 reads third, second, first and
    * then fourth to seventh, so the alert dialog call receives a to g in the order given.
    */
   public PanelLambda(Function0 third, String second, String first, SiyaDialogType fourth, ImageVector fifth, Function2 sixth, Function2 seventh, int changedFlags, int defaultFlags) {
      this.variant = 5;
      this.third = third;
      this.second = second;
      this.first = first;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * The second argument is cast to Integer and unboxed inside each case. A null there throws
    * NullPointerException and a non-Integer throws ClassCastException before the target method
    * runs. The result is whatever that method returns.
    */
   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      // Every case repeats the same unboxing and flag reads; only the target method and the order
      // of slot casts differ.
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return AgentApi.agentEditRestart((AgentApi)first, (String)second, (Function0)third, (Function0)fourth, (Function1)fifth, (UserCenter)sixth, (Modifier)seventh, changedFlags, defaultFlags, composer, intValue);
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return ChatApi.invokeChatDetailScreen((ChatApi)first, (String)second, (Modifier)seventh, (String)fourth, (Function1)fifth, (Function0)third, (Function1)sixth, changedFlags, defaultFlags, composer, intValue);
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return SiyaDialogKt.recomposeSiyaIconDialog((Function0)third, (String)second, (String)first, (Modifier)seventh, (String)fourth, (ImageVector)fifth, (SiyaDialogConfig)sixth, changedFlags, defaultFlags, composer, intValue);
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return SiyaSearchBarKt.invokeSiyaSearchBarWithSuggestions((String)second, (Function1)fifth, (List)first, (Function1)third, (Modifier)seventh, (String)fourth, (SiyaSearchBarConfig)sixth, changedFlags, defaultFlags, composer, intValue);
      }
      case 4: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return PublicInfoSectionsKt.invokeConversationExamplesSection((List)first, (Function1)fifth, (Function2)second, (Function1)fourth, (Function0)third, (UserCenter)sixth, (Modifier)seventh, changedFlags, defaultFlags, composer, intValue);
      }
      case 5: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return DialogHelpersKt.invokeSiyaAlertDialog((Function0)third, (String)second, (String)first, (SiyaDialogType)fourth, (ImageVector)fifth, (Function2)sixth, (Function2)seventh, changedFlags, defaultFlags, composer, intValue);
      }
      // Serves variant 6 and any other value not matched above, although every constructor here
      // sets 0 to 6.
      default: {
         Composer composer = (Composer)composerArg;
         int intValue = (Integer)flagsArg;
         int changedFlags = this.changedFlags;
         int defaultFlags = this.defaultFlags;
         return StoreScreenKt.updateStoreScreen((CurrencyType)first, (Function0)third, (Function1)fifth, (Function0)fourth, (Function0)second, (Modifier)seventh, (StoreViewModel)sixth, changedFlags, defaultFlags, composer, intValue);
      }
      }
   }
}
