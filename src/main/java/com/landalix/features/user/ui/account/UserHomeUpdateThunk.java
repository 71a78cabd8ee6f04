/*
 * Pairs a mode with two captured values to form a one-argument callback. Modes 0 and 1 apply
 * loaded UserHomeData and a LinkedHashMap to the AccountTabState argument through the observe or
 * refresh helper's withHomeData and return the result; any other mode copies the String argument
 * to the Clipboard using the captured CoroutineScope.
 */
package com.landalix.features.user.ui.account;

import androidx.compose.ui.platform.Clipboard;

import com.landalix.features.shared.data.api.UserHomeData;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

// Applies loaded home data to the state or copies a username, chosen by mode.
public final class UserHomeUpdateThunk implements Function1 {
    public final int mode;
    /**
     * The field names do not fix the types: $uri holds a UserHomeData in modes 0 and 1 and a
     * CoroutineScope otherwise, and $agentsById holds a LinkedHashMap or a Clipboard in the same
     * way.
     */
    public final Object $uri;
    public final Object $agentsById;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                UserHomeData userHomeData = (UserHomeData) this.$uri;
                // The cast is to LinkedHashMap, not Map, so a map of any other class throws
                // ClassCastException here.
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.$agentsById;
                AccountTabState accountTabState = (AccountTabState) obj;
                return AccountTabViewModel$observeUserHomeData$1$1.withHomeData(userHomeData, linkedHashMap, accountTabState);
            case 1:
                UserHomeData userHomeData2 = (UserHomeData) this.$uri;
                LinkedHashMap linkedHashMap2 = (LinkedHashMap) this.$agentsById;
                AccountTabState accountTabState2 = (AccountTabState) obj;
                return AccountTabViewModel$refreshUserHomeData$1.withHomeData(userHomeData2, linkedHashMap2, accountTabState2);
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.$uri;
                Clipboard clipboard = (Clipboard) this.$agentsById;
                String str = (String) obj;
                return AccountTabScreenKt.copyUsernameToClipboard(coroutineScope, clipboard, str);
        }
    }

    /**
     * The mode comes first, followed by the two captured values in field order.
     */
    public UserHomeUpdateThunk(int i, Object obj, Object obj2) {
        this.mode = i;
        this.$uri = obj;
        this.$agentsById = obj2;
    }
}
