package com.landalix.features.user.ui.settings.blocked;

import com.landalix.features.shared.domain.models.BlockedAgentInfo;

import composeutil.ValueCallback;

/**
 * Maps a BlockedAgentInfo to its key. obj must be a BlockedAgentInfo or the cast throws.
 */
public final class BlockedAgentInfoFunction implements ValueCallback {
    @Override // composeutil.ValueCallback
    public final Object invoke(Object obj) {
        return SettingBlockedAgentScreenKt$SettingBlockedAgentScreen$3.agentIdKey((BlockedAgentInfo) obj);
    }
}
