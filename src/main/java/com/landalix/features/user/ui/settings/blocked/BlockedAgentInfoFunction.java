/*
 * Turns each incoming object, cast to BlockedAgentInfo, into the value agentIdKey derives from it;
 * any other type fails the cast with ClassCastException.
 */
package com.landalix.features.user.ui.settings.blocked;

import com.landalix.features.shared.domain.models.BlockedAgentInfo;

import kotlin.jvm.functions.Function1;

public final class BlockedAgentInfoFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SettingBlockedAgentScreenKt$SettingBlockedAgentScreen$3.agentIdKey((BlockedAgentInfo) obj);
    }
}
