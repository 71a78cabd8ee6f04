/*
 * Sends one argument, by a case index fixed at construction, either to the reducer that sets the
 * loading state of MyAgentsState or to the key function for MyAgentRecordDto items.
 */
package com.landalix.features.user.ui.myagents;

import com.landalix.features.user.data.dto.MyAgentRecordDto;

import kotlin.jvm.functions.Function1;

/**
 * Merged non-capturing one-argument lambdas; {@code caseIndex} selects the body.
 */
public final class MyAgentsDtoMapper implements Function1 {

    public final int caseIndex;

    public MyAgentsDtoMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object arg) {
        switch (caseIndex) {
            case 0:
                return MyAgentsViewModel$loadMyAgents$1.setLoadingState(
                    (MyAgentsState) arg);
            // Every index except 0 lands here, so the argument must be a MyAgentRecordDto or the
            // cast throws.
            default:
                return MyAgentsScreenKt.agentKey((MyAgentRecordDto) arg);
        }
    }
}
