/*
 * Holds every value the account tab content needs and, when invoked with a Composer and an
 * Integer, forwards them all in one call to AccountTabScreenKt.userHomeContentUpdate and returns
 * whatever it returns. The fifteen fields are final and set once in the constructor, so each
 * invocation passes the same profile, list states, agent info, ten callbacks and two int flags;
 * only the composer and the integer argument differ from call to call.
 */
package com.landalix.features.user.ui.account;

import androidx.compose.runtime.Composer;

import com.landalix.features.shared.data.api.AgentInfo;
import com.landalix.features.shared.data.api.UserProfileData;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content of the account tab, invoked with the composer and the changed flags.
public final class AccountTabContent implements Function2 {
    public final UserProfileData $profile;
    public final Map $tabLazyListStates;
    public final AgentInfo $agentInfo;
    public final Function1 $onValueChange;
    public final Function0 $profileAction;
    public final Function1 $onLinkClick;
    public final Function1 $onTextSubmit;
    public final Function0 $primaryAction;
    public final Function0 $secondaryAction;
    public final Function1 $onItemClick;
    public final Function1 $onOptionSelect;
    public final Function0 $dismissAction;
    public final Function0 $copyUsernameAction;
    /**
     * $dirty and $dirty1 are passed on unchanged, in this order, just before the composer.
     */
    public final int $dirty;
    public final int $dirty1;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserProfileData userProfileData = this.$profile;
        Map map = this.$tabLazyListStates;
        // obj must be a Composer and obj2 an Integer; any other type throws ClassCastException,
        // and a null obj2 throws NullPointerException when it is unboxed.
        Composer composer = (Composer) obj;
        // The arguments follow the parameter order of userHomeContentUpdate. Several neighbours
        // share the types Function1 or Function0, so a swap still compiles but wires up the wrong callback.
        return AccountTabScreenKt.userHomeContentUpdate(userProfileData, map, this.$agentInfo, this.$onValueChange, this.$profileAction, this.$onLinkClick, this.$onTextSubmit, this.$primaryAction, this.$secondaryAction, this.$onItemClick, this.$onOptionSelect, this.$dismissAction, this.$copyUsernameAction, this.$dirty, this.$dirty1, composer, ((Integer) obj2).intValue());
    }

    /**
     * The parameter order matches the field order and the argument order used in invoke, so adding
     * or moving a value means changing all three together.
     */
    public AccountTabContent(UserProfileData profile, Map tabLazyListStates, AgentInfo agentInfo, Function1 onValueChange, Function0 profileAction, Function1 onLinkClick, Function1 onTextSubmit, Function0 primaryAction, Function0 secondaryAction, Function1 onItemClick, Function1 onOptionSelect, Function0 dismissAction, Function0 copyUsernameAction, int dirty, int dirty1) {
        this.$profile = profile;
        this.$tabLazyListStates = tabLazyListStates;
        this.$agentInfo = agentInfo;
        this.$onValueChange = onValueChange;
        this.$profileAction = profileAction;
        this.$onLinkClick = onLinkClick;
        this.$onTextSubmit = onTextSubmit;
        this.$primaryAction = primaryAction;
        this.$secondaryAction = secondaryAction;
        this.$onItemClick = onItemClick;
        this.$onOptionSelect = onOptionSelect;
        this.$dismissAction = dismissAction;
        this.$copyUsernameAction = copyUsernameAction;
        this.$dirty = dirty;
        this.$dirty1 = dirty1;
    }
}
