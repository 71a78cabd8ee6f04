/*
 * Maps each AgentItem to its list key through the role card's agentKey helper; an argument of any
 * other type throws ClassCastException.
 */
package com.landalix.features.user.ui.account.components;

import com.landalix.features.shared.data.api.AgentItem;

import kotlin.jvm.functions.Function1;

public final class AgentItemMapper implements Function1 {

    @Override
    public Object invoke(Object arg) {
        return SiyaRoleCardKt$SiyaRoleCard$1.agentKey((AgentItem) arg);
    }
}
