/*
 * Stores the inputs of one of three composable calls and, when invoked with a Composer and an int,
 * forwards them to that call. The three calls are the create dialog on the tag screen, a
 * conversation example item and the subscription detail sheet. The constructor chosen fixes the
 * kind, and the shared fields are storage slots whose meaning differs per kind.
 */
package com.landalix.features.agent.ui.create;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import com.landalix.features.agent.ui.create.sections.PublicInfoSectionsKt;
import com.landalix.features.pay.domain.entity.UserSubscription;
import com.landalix.features.pay.ui.subscription.SubscriptionScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Shared composable lambda; the constructor used sets the kind. */
public final class SectionContentLambda implements Function2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function0 action;
    public final Function1 valueCallback;
    /**
     * Passed unchanged to the target as the argument after its five values, separate from the int
     * passed to invoke.
     */
    public final int flags;

    /**
     * Sets kind 0 and puts the String in second and the last Function1 in third; invoke restores
     * this parameter order.
     */
    public SectionContentLambda(PaddingValues inner, String onTagVisibilityChanged,
            Function1 onRolePlayerChanged, Function0 onCreatorVisibilityChanged,
            Function1 onAgentVisibilityChanged, int flags) {
        this.kind = 0;
        this.first = inner;
        this.second = onTagVisibilityChanged;
        this.valueCallback = onRolePlayerChanged;
        this.action = onCreatorVisibilityChanged;
        this.third = onAgentVisibilityChanged;
        this.flags = flags;
    }

    /**
     * Sets kind 1 with every slot filled in parameter order, which is also the order invoke passes
     * them.
     */
    public SectionContentLambda(ConversationExample ex, String onExampleChanged,
            String shouldShowTagDialog, Function1 titleChange,
            Function0 descriptionChange, int flags) {
        this.kind = 1;
        this.first = ex;
        this.second = onExampleChanged;
        this.third = shouldShowTagDialog;
        this.valueCallback = titleChange;
        this.action = descriptionChange;
        this.flags = flags;
    }

    /**
     * Sets kind 2 and spreads the values over the slots out of order, with onConfirmWithRealMoney
     * in second and onConfirmWithCoins in third. Invoke reads them back as first, action,
     * valueCallback, third, second, which is again the parameter order.
     */
    public SectionContentLambda(UserSubscription sub, Function0 onBadgeClick,
            Function1 onSelectPlan, Function1 onConfirmWithCoins,
            Function1 onConfirmWithRealMoney, int flags) {
        this.kind = 2;
        this.first = sub;
        this.action = onBadgeClick;
        this.valueCallback = onSelectPlan;
        this.third = onConfirmWithCoins;
        this.second = onConfirmWithRealMoney;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object iterator, Object changed) {
        switch (kind) {
            case 0:
                return TagSelectScreenKt.invokeCreateDialog(
                        (PaddingValues) first,
                        (String) second,
                        valueCallback,
                        action,
                        (Function1) third,
                        flags,
                        (Composer) iterator,
                        ((Integer) changed).intValue());
            case 1:
                return PublicInfoSectionsKt.invokeConversationExampleItem(
                        (ConversationExample) first,
                        (String) second,
                        (String) third,
                        valueCallback,
                        action,
                        flags,
                        (Composer) iterator,
                        ((Integer) changed).intValue());
            default:
                return SubscriptionScreenKt.invokeDetailSheet(
                        (UserSubscription) first,
                        action,
                        valueCallback,
                        (Function1) third,
                        (Function1) second,
                        flags,
                        (Composer) iterator,
                        ((Integer) changed).intValue());
        }
    }
}
