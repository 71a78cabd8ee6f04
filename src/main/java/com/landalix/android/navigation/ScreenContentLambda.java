/*
 * Packs the arguments of nine composable restart calls into one Function2 that is invoked with a
 * Composer and an int. Four untyped slots, first to fourth, and flags are stored at construction.
 * invoke picks a target by variant, casts each slot to the type that target needs and forwards
 * flags, the Composer and the int unchanged. Because the slots are untyped, a wrong slot order
 * compiles but throws ClassCastException at invoke, not at construction.
 */
package com.landalix.android.navigation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.features.agent.ui.create.ConstellationState;
import com.landalix.features.agent.ui.create.TagSelectScreenKt;
import com.landalix.features.agent.ui.create.sections.AdvancedSettingsSectionKt;
import com.landalix.features.chat.ui.search.ChatSearchScreenKt;
import com.landalix.features.pay.domain.entity.TransactionFilter;
import com.landalix.features.pay.ui.transaction.TransactionHistoryScreenKt;
import com.landalix.features.shared.data.api.UserProfileData;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.user.ui.account.AccountTabScreenKt;
import com.landalix.features.user.ui.account.AccountTabViewModel;
import com.landalix.features.user.ui.settings.language.LanguageSelectDialogKt;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import nav.NavigationController;

public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the call made in invoke. Values 0 to 7 each have their own case, while 8 or any
     * other value reaches the language dialog in the default branch.
     */
    public final int variant;
    /**
     * Each slot's meaning depends on variant. For example, variant 4 expects three
     * ConstellationState values in first to third and a Function1 in fourth.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Forwarded as the first int argument of every restart call, ahead of the Composer. invoke
     * itself never reads it.
     */
    public final int flags;
    
    /**
     * General constructor. Callers must fill the slots in the order in which the chosen variant's
     * case casts them.
     */
    public ScreenContentLambda(final Object first, final Object second, final Object third, final Object fourth, final int flags, final int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }
    
    /**
     * Fixes variant 8, which reaches the default branch. third holds the LocaleManager and fourth
     * the Function0, and the dialog call reads fourth before third.
     */
    public ScreenContentLambda(final Locale first, final Function1 second, final Function0 fourth, final LocaleManager third, final int flags) {
        // Fixing the variant here lets the compiler check the typed parameters against the casts
        // made in the default branch.
        this.variant = 8;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        switch (variant) {
            default: {
                final Composer composer = (Composer)o;
                // The second argument must be a boxed Integer. A null throws NullPointerException
                // on unboxing, and any other type throws ClassCastException.
                final int intValue = (int)o2;
                return LanguageSelectDialogKt.restartLanguageSelectDialog((Locale)this.first, (Function1)this.second, (Function0)this.fourth, (LocaleManager)this.third, this.flags, composer, intValue);
            }
            case 7: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (int)o2;
                return AccountTabScreenKt.restartProfileHeader((UserProfileData)this.first, (Function0)this.second, (Function0)this.third, (Function1)this.fourth, this.flags, composer2, intValue2);
            }
            case 6: {
                final Composer composer3 = (Composer)o;
                final int intValue3 = (int)o2;
                return TransactionHistoryScreenKt.restartFilterBar((TransactionFilter)this.first, (List)this.second, (Function0)this.third, (Function1)this.fourth, this.flags, composer3, intValue3);
            }
            case 5: {
                final Composer composer4 = (Composer)o;
                final int intValue4 = (int)o2;
                // Third and fourth are both Function0 here, so swapping them compiles and runs but
                // silently exchanges the two callbacks.
                return ChatSearchScreenKt.restartSearchBar((String)this.first, (Function1)this.second, (Function0)this.third, (Function0)this.fourth, this.flags, composer4, intValue4);
            }
            case 4: {
                final Composer composer5 = (Composer)o;
                final int intValue5 = (int)o2;
                return AdvancedSettingsSectionKt.restartConstellationSelector((ConstellationState)this.first, (ConstellationState)this.second, (ConstellationState)this.third, (Function1)this.fourth, this.flags, composer5, intValue5);
            }
            case 3: {
                final Composer composer6 = (Composer)o;
                final int intValue6 = (int)o2;
                // Variants 1, 2 and 3 all target TagSelectScreenKt but lay out their slots
                // differently: 1 and 3 start with a ColumnScope and 2 starts with a List.
                return TagSelectScreenKt.restartTagGroup((ColumnScope)this.first, (List)this.second, (List)this.third, (Function1)this.fourth, this.flags, composer6, intValue6);
            }
            case 2: {
                final Composer composer7 = (Composer)o;
                final int intValue7 = (int)o2;
                return TagSelectScreenKt.restartTagSelectContent((List)this.first, (List)this.second, (Function1)this.third, (Function0)this.fourth, this.flags, composer7, intValue7);
            }
            case 1: {
                final Composer composer8 = (Composer)o;
                final int intValue8 = (int)o2;
                return TagSelectScreenKt.restartTagSection((ColumnScope)this.first, (List)this.second, (Function1)this.third, (Function0)this.fourth, this.flags, composer8, intValue8);
            }
            case 0: {
                final Composer composer9 = (Composer)o;
                final int intValue9 = (int)o2;
                // The only case whose target is in SiyaNavigationKt. It expects
                // NavigationController, UserRepository, LocaleManager and AccountTabViewModel, in
                // that slot order.
                return SiyaNavigationKt.restartAccountTab((NavigationController)this.first, (UserRepository)this.second, (LocaleManager)this.third, (AccountTabViewModel)this.fourth, this.flags, composer9, intValue9);
            }
        }
    }
}
