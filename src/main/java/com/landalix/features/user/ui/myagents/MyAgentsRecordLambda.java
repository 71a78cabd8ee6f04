/*
 * Applies one argument together with a single captured object: it opens agent detail for a
 * MyAgentRecordDto, or it writes an error into MyAgentsState from either a Result.Error or an
 * Exception.
 */
package com.landalix.features.user.ui.myagents;

import com.landalix.core.common.api.result.Result;
import com.landalix.features.user.data.dto.MyAgentRecordDto;

import kotlin.jvm.functions.Function1;

/**
 * Merged one-argument lambdas; {@code caseIndex} selects the body.
 * The captured value is the view model, a {@link Result.Error} or an {@link Exception}.
 */
public final class MyAgentsRecordLambda implements Function1 {

    /**
     * Typed as Object because its real type depends on caseIndex; a mismatched pair is accepted
     * here and fails only later, as a ClassCastException inside invoke.
     */
    public final Object captured;
    public final int caseIndex;

    public MyAgentsRecordLambda(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object arg) {
        switch (caseIndex) {
            case 0:
                return MyAgentsScreenKt$MyAgentsScreen$4.navigateToAgentDetail(
                    (MyAgentsViewModel) captured,
                    (MyAgentRecordDto) arg);
            case 1:
                return MyAgentsViewModel$loadMyAgents$1.setErrorFromResult(
                    (Result.Error) captured,
                    (MyAgentsState) arg);
            // Indices other than 0 and 1 all take the exception path, so captured must then be an
            // Exception.
            default:
                return MyAgentsViewModel$loadMyAgents$1.setErrorFromException(
                    (Exception) captured,
                    (MyAgentsState) arg);
        }
    }
}
