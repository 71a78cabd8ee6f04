/*
 * Acts as the Compose restart callback for four composables: a date picker dialog, a calendar
 * grid, a subscription cancel dialog and a theme selection dialog. source, extra and callback are
 * stored untyped and cast in invoke according to kind. Each kind therefore needs objects of
 * exactly the types its branch casts to, or invoke throws ClassCastException.
 */
package com.landalix.features.agent.ui.create;

import androidx.compose.runtime.Composer;

import com.landalix.features.chat.ui.search.ChatSearchScreenKt;
import com.landalix.features.pay.domain.entity.UserSubscription;
import com.landalix.features.pay.ui.subscription.SubscriptionScreenKt;
import com.landalix.features.user.domain.entity.Theme;
import com.landalix.features.user.ui.settings.UserSettingsScreenKt;

import java.time.YearMonth;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable restart callback for composables that take a value, a second argument and a callback, chosen by kind. */
public final class ScreenComposable implements Function2 {

    public final int kind;
    public final Object source;
    public final i4.f_2 callback;
    public final Object extra;
    public final int flags;

    /**
     * Sets kind 3. Every kind from 3 up, and any negative kind, reaches themeSelectionDialog,
     * which receives callback before extra, unlike the other three branches.
     */
    public ScreenComposable(Theme source, Function1 callback, Function0 extra, int flags) {
        this.kind = 3;
        this.source = source;
        this.callback = callback;
        this.extra = extra;
        this.flags = flags;}

    /**
     * Parameter order here is source, extra, callback, while the theme constructor takes callback
     * before extra.
     */
    public ScreenComposable(Object source, Object extra, i4.f_2 callback, int flags, int kind) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
        this.callback = callback;
        this.flags = flags;}

    @Override
    public Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        int flagsInt = (Integer) flags;
        return switch (kind) {
            case 0 -> AgentCreateScreenKt.renderSiyaDatePickerDialog((K4.s_2) source, (Function0) extra, (Function1) callback, this.flags, composer, flagsInt);
            case 1 -> ChatSearchScreenKt.renderCalendarGrid((YearMonth) source, (Set) extra, (Function1) callback, this.flags, composer, flagsInt);
            case 2 -> SubscriptionScreenKt.invokeCancelDialog((UserSubscription) source, (Function0) extra, (Function0) callback, this.flags, composer, flagsInt);
            default -> UserSettingsScreenKt.themeSelectionDialog((Theme) source, (Function1) callback, (Function0) extra, this.flags, composer, flagsInt);
        };
    }
}
