/*
 * Stores the arguments of one composable call in four untyped slots plus two int bit fields, and
 * replays that call when invoked as a two-argument Kotlin function with a Composer and a changed
 * int. invoke switches on kind across 26 numbered cases and a default. Each branch casts every
 * slot to the type its target function expects, then passes the two bit fields, the Composer and
 * the changed int last. What each slot means differs per kind, so a constructor's slot layout and
 * the kind it stores must match. A mismatch only surfaces as a ClassCastException inside invoke.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.ui.components.button.SiyaButtonConfig;
import com.landalix.core.ui.components.button.SiyaButtonKt;
import com.landalix.core.ui.components.card.SiyaCardConfig;
import com.landalix.core.ui.components.card.SiyaCardKt;
import com.landalix.core.ui.components.dialog.SiyaDialogConfig;
import com.landalix.core.ui.components.dialog.SiyaDialogKt;
import com.landalix.core.ui.components.empty.EmptyStatePresets;
import com.landalix.core.ui.components.text.SiyaTextConfig;
import com.landalix.core.ui.components.text.SiyaTextKt;
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig;
import com.landalix.core.ui.components.textfield.SiyaTextFieldKt;
import com.landalix.core.ui.stability.ComposeStabilityHelper;
import com.landalix.features.agent.ui.create.dialogs.FormDialogsKt;
import com.landalix.features.agent.ui.explore.DiscoveryTag;
import com.landalix.features.agent.ui.explore.ExploreTabScreenKt;
import com.landalix.features.agent.ui.search.AgentSearchScreenKt;
import com.landalix.features.agent.ui.search.AgentSearchViewModel;
import com.landalix.features.chat.domain.entity.AgentContextInfo;
import com.landalix.features.chat.domain.entity.ChatContext;
import com.landalix.features.chat.domain.entity.ChatDetailSettings;
import com.landalix.features.chat.domain.entity.ChatTheme;
import com.landalix.features.chat.ui.detail.components.TypingAnimationKt;
import com.landalix.features.chat.ui.search.ChatSearchScreenKt;
import com.landalix.features.chat.ui.search.ChatSearchViewModel;
import com.landalix.features.chat.ui.settings.BondSettingsScreenKt;
import com.landalix.features.chat.ui.settings.BondSettingsViewModel;
import com.landalix.features.chat.ui.settings.ChatInstructionsScreenKt;
import com.landalix.features.chat.ui.settings.ChatInstructionsViewModel;
import com.landalix.features.chat.ui.settings.ThemeSettingsScreenKt;
import com.landalix.features.chat.ui.settings.ThemeSettingsViewModel;
import com.landalix.features.chat.ui.tab.ChatTabScreenKt;
import com.landalix.features.pay.PayScreenApi;
import com.landalix.features.pay.domain.entity.CurrencyType;
import com.landalix.features.pay.ui.store.StoreScreenKt;
import com.landalix.features.pay.ui.store.component.PaymentResult;
import com.landalix.features.pay.ui.store.component.PaymentResultDialogKt;
import com.landalix.features.pay.ui.transaction.TransactionHistoryScreenKt;
import com.landalix.features.pay.ui.transaction.TransactionHistoryViewModel;
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem;
import com.landalix.features.user.ui.account.components.SiyaCommunityCardKt;
import com.landalix.features.user.ui.myagents.MyAgentsScreenKt;
import com.landalix.features.user.ui.myagents.MyAgentsViewModel;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

/** 重组包装：按 kind 将保存的参数转发给对应的可组合函数。 */
public final class ScreenContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 25 map to their own cases, and any other value, negative
     * ones included, reaches the MyAgentsScreenKt default.
     */
    public final int kind;

    /**
     * The four slots are typed Object, so nothing checks them at construction. Their types are
     * enforced only by the casts in the chosen branch, and a null slot passes any cast and is
     * forwarded as null.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Both bit fields are fixed at construction and forwarded unchanged on every invoke, ahead of
     * the Composer and the per-call changed int.
     */
    public final int changedBits;

    public final int changedBits2;

    /**
     * Fixes kind 3, matching case 3, which reads the modifier from third, the config from first,
     * onClick from second and the content from fourth for SiyaCardKt.invokeCard.
     */
    public ScreenContent(Modifier modifier, SiyaCardConfig config, Function0 onClick, Function3 content, int changedBits, int changedBits2) {
        this.kind = 3;
        this.third = modifier;
        this.first = config;
        this.second = onClick;
        this.fourth = content;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Fixes kind 1, whose case passes the presets object from fourth as the first argument of
     * EmptyStatePresets.invokeNoSearchResults.
     */
    public ScreenContent(EmptyStatePresets presets, String text, Function0 onClick, Modifier modifier, int changedBits, int changedBits2) {
        this.kind = 1;
        this.fourth = presets;
        this.first = text;
        this.second = onClick;
        this.third = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Fits kinds 5 and 6, which read the config from second and the callback from fourth. Case 5
     * casts first to AnnotatedString and case 6 casts it to String, so a String built with kind 5,
     * or an AnnotatedString built with kind 6, fails at invoke.
     */
    public ScreenContent(CharSequence text, Modifier modifier, SiyaTextConfig config, Function1 callback, int changedBits, int changedBits2, int kind) {
        this.kind = kind;
        this.first = text;
        this.third = modifier;
        this.second = config;
        this.fourth = callback;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Stores its third argument in fourth and its Modifier in third; kind 11, for example, reads a
     * List, a DiscoveryTag and a Function1 from first, second and fourth. If the third argument is
     * statically a Function0, Java picks the more specific onClick constructor below, which swaps
     * the layout by putting the third argument in second and the second in fourth.
     */
    public ScreenContent(Object first, Object second, Object fourth, Modifier modifier, int changedBits, int changedBits2, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Stores all four slots by position, for kinds whose third slot is not a Modifier, such as
     * kind 9 (a Function3) and kind 15 (a Function2). If the first argument is statically a
     * Function0, the onClick-first constructor is chosen instead, which stores that argument in
     * second and the second argument in first.
     */
    public ScreenContent(Object first, Object second, Object third, Object fourth, int changedBits, int changedBits2, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * onClick always lands in second, the slot the click-handling kinds read as a Function0.
     * first and fourth keep the kind-specific values; kind 2, for example, reads first as
     * PayScreenApi and fourth as CurrencyType.
     */
    public ScreenContent(Object first, Object fourth, Function0 onClick, Modifier modifier, int changedBits, int changedBits2, int kind) {
        // Kind 22 also fits this layout, reading first as a BigDecimal and fourth as a
        // CurrencyType. Kinds 21 and 23 read fourth as a second Function0 rather than a value.
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.second = onClick;
        this.third = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Fixes kind 14, the only kind that reads fourth as a TextStyle, for
     * TypingAnimationKt.rerenderTypingText.
     */
    public ScreenContent(String text, Modifier modifier, TextStyle style, Function0 onClick, int changedBits, int changedBits2) {
        this.kind = 14;
        this.first = text;
        this.third = modifier;
        this.fourth = style;
        this.second = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Fixes kind 4: the dialog config goes into first and the content lambda into fourth, which is
     * where case 4 reads them for SiyaDialogKt.invokeDialog.
     */
    public ScreenContent(Function0 onClick, Modifier modifier, SiyaDialogConfig config, Function2 content, int changedBits, int changedBits2) {
        this.kind = 4;
        this.second = onClick;
        this.third = modifier;
        this.first = config;
        this.fourth = content;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Stores onClick in second, the slot the Function0-reading kinds use. Kind 10, for example,
     * then reads first as a List, third as an AgentCategoryItem and fourth as a Function1, while
     * kind 12 reads first as a List and fourth as a Function1.
     */
    public ScreenContent(Function0 onClick, Object first, Object third, Object fourth, int changedBits, int changedBits2, int kind) {
        this.kind = kind;
        this.second = onClick;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Fixes kind 25. The primary, secondary and tertiary handlers go into second, first and
     * fourth, and case 25 reads them back in that same slot order, so invokeCommunityCard receives
     * them in the order given here.
     */
    public ScreenContent(Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onTertiaryClick, Modifier modifier, int changedBits, int changedBits2) {
        this.kind = 25;
        this.second = onPrimaryClick;
        this.first = onSecondaryClick;
        this.fourth = onTertiaryClick;
        this.third = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch repeats the same steps: cast p1 to Composer, unbox p2, then read the bit
        // fields and slots. Only the target function and the slot casts differ between branches.
        switch (kind) {
            case 0: {
                Composer it = (Composer) p1;
                // Unboxing p2 throws NullPointerException on null and ClassCastException on a
                // non-Integer, before any slot is read.
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                // Case 0 expects first as String, second as Function0, third as Modifier and
                // fourth as SiyaButtonConfig. No constructor fixes kind 0, so the caller must
                // supply it through a kind-taking constructor.
                return SiyaButtonKt.recomposeButton((String) first, (Function0) second, (Modifier) third, (SiyaButtonConfig) fourth, bits, bits2, it, changed);
            }

            case 1: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return EmptyStatePresets.invokeNoSearchResults((EmptyStatePresets) fourth, (String) first, (Function0) second, (Modifier) third, bits, bits2, it, changed);
            }

            case 2: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                // The PayScreenApi from first is passed as the first argument of the static
                // invokeTransactionHistoryScreen, the same pattern case 1 uses with
                // EmptyStatePresets and case 9 uses with ComposeStabilityHelper.
                return PayScreenApi.invokeTransactionHistoryScreen((PayScreenApi) first, (CurrencyType) fourth, (Function0) second, (Modifier) third, bits, bits2, it, changed);
            }

            case 3: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return SiyaCardKt.invokeCard((Modifier) third, (SiyaCardConfig) first, (Function0) second, (Function3) fourth, bits, bits2, it, changed);
            }

            case 4: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return SiyaDialogKt.invokeDialog((Function0) second, (Modifier) third, (SiyaDialogConfig) first, (Function2) fourth, bits, bits2, it, changed);
            }

            case 5: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return SiyaTextKt.invokeAnnotatedText((AnnotatedString) first, (Modifier) third, (SiyaTextConfig) second, (Function1) fourth, bits, bits2, it, changed);
            }

            case 6: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return SiyaTextKt.invokeText((String) first, (Modifier) third, (SiyaTextConfig) second, (Function1) fourth, bits, bits2, it, changed);
            }

            case 7: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                // Cases 7 and 8 share one slot layout: first is a String for kind 7 and a
                // TextFieldValue for kind 8. Here second is a Function1, not the Function0 most
                // kinds keep there.
                return SiyaTextFieldKt.updateTextFieldFromString((String) first, (Function1) second, (Modifier) third, (SiyaTextFieldConfig) fourth, bits, bits2, it, changed);
            }

            case 8: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return SiyaTextFieldKt.updateTextField((TextFieldValue) first, (Function1) second, (Modifier) third, (SiyaTextFieldConfig) fourth, bits, bits2, it, changed);
            }

            case 9: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                // Third holds a Function3 and fourth a Function2 here, so this kind needs a
                // constructor that stores arbitrary values in third, such as the fully positional
                // one.
                return ComposeStabilityHelper.invokeSafeComposeBoundary((ComposeStabilityHelper) first, (Logger) second, (Function3) third, (Function2) fourth, bits, bits2, it, changed);
            }

            case 10: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                // The call passes second before first, and third is an AgentCategoryItem rather
                // than a Modifier.
                return FormDialogsKt.categorySelectorDialogUpdate((Function0) second, (List) first, (AgentCategoryItem) third, (Function1) fourth, bits, bits2, it, changed);
            }

            case 11: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return ExploreTabScreenKt.updateRealTagRow((List) first, (DiscoveryTag) second, (Function1) fourth, (Modifier) third, bits, bits2, it, changed);
            }

            case 12: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return AgentSearchScreenKt.recomposeSearchHistorySection((List) first, (Function1) fourth, (Function0) second, (Modifier) third, bits, bits2, it, changed);
            }

            case 13: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                // Here first is a Function1 rather than a value, while case 12 keeps its Function1
                // in fourth. Building kind 13 with the onClick-first constructor puts the
                // Function1 in first as this cast expects.
                return AgentSearchScreenKt.recomposeAgentSearchScreen((Function0) second, (Function1) first, (Modifier) third, (AgentSearchViewModel) fourth, bits, bits2, it, changed);
            }

            case 14: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return TypingAnimationKt.rerenderTypingText((String) first, (Modifier) third, (TextStyle) fourth, (Function0) second, bits, bits2, it, changed);
            }

            case 15: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                // Third holds a Function2 here, and no Modifier is passed to
                // renderChatSearchScreen.
                return ChatSearchScreenKt.renderChatSearchScreen((String) first, (Function0) second, (Function2) third, (ChatSearchViewModel) fourth, bits, bits2, it, changed);
            }

            case 16: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return BondSettingsScreenKt.invokeBondSettingsScreen((String) first, (Function0) second, (Modifier) third, (BondSettingsViewModel) fourth, bits, bits2, it, changed);
            }

            case 17: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return ChatInstructionsScreenKt.invokeChatInstructionsScreen((String) first, (Function0) second, (Modifier) third, (ChatInstructionsViewModel) fourth, bits, bits2, it, changed);
            }

            case 18: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                // Reads three entity slots and takes no Function0, so second holds a
                // ChatDetailSettings rather than a click handler.
                return ThemeSettingsScreenKt.invokeThemeSettingsContent((AgentContextInfo) first, (ChatDetailSettings) second, (ChatTheme) fourth, (Modifier) third, bits, bits2, it, changed);
            }

            case 19: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return ThemeSettingsScreenKt.invokeThemeSettingsScreen((String) first, (Function0) second, (Modifier) third, (ThemeSettingsViewModel) fourth, bits, bits2, it, changed);
            }

            case 20: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                // Second holds a ChatTheme and fourth the Function1, with the List in first.
                return ThemeSettingsScreenKt.invokeThemeOptions((List) first, (ChatTheme) second, (Function1) fourth, (Modifier) third, bits, bits2, it, changed);
            }

            case 21: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                // Both second and fourth are Function0 here, passed to updateSwipeableListItem in
                // that order, and case 23 uses the same two-handler layout.
                return ChatTabScreenKt.updateSwipeableListItem((ChatContext) first, (Function0) second, (Function0) fourth, (Modifier) third, bits, bits2, it, changed);
            }

            case 22: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                // Unlike case 24, which reads the CurrencyType from first, this case reads it from
                // fourth and a BigDecimal from first.
                return StoreScreenKt.updateCurrencyBalanceCard((BigDecimal) first, (CurrencyType) fourth, (Function0) second, (Modifier) third, bits, bits2, it, changed);
            }

            case 23: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return PaymentResultDialogKt.updatePaymentResultDialog((PaymentResult) first, (Function0) second, (Function0) fourth, (Modifier) third, bits, bits2, it, changed);
            }

            case 24: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return TransactionHistoryScreenKt.updateTransactionHistoryScreen((CurrencyType) first, (Function0) second, (Modifier) third, (TransactionHistoryViewModel) fourth, bits, bits2, it, changed);
            }

            case 25: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return SiyaCommunityCardKt.invokeCommunityCard((Function0) second, (Function0) first, (Function0) fourth, (Modifier) third, bits, bits2, it, changed);
            }

            // Unlike most cases, this one casts third to a Function0 rather than a Modifier, and
            // reads first as a Function1. A constructor that stores a non-null Modifier in
            // third therefore fails the cast here.
            default: {
                Composer it = (Composer) p1;
                int changed = (Integer) (p2);
                int bits = changedBits;
                int bits2 = changedBits2;
                return MyAgentsScreenKt.recomposeMyAgentsScreen((Function0) second, (Function1) first, (Function0) third, (MyAgentsViewModel) fourth, bits, bits2, it, changed);
            }
        }
    }
}
