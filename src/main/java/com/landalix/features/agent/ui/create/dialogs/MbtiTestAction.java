/*
 * Turns a click on one of the two MBTI test answers into a call to a static answer handler. Both
 * handlers receive the same captured answer callback, question index, question list and two
 * follow-up actions.
 */
package com.landalix.features.agent.ui.create.dialogs;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MbtiTestAction implements Function0 {
    // Selects which of the two answer handlers runs.
    public final int kind;
    public final Function2 onAnswer;
    public final Function0 primaryAction;
    /**
     * A copy of the index taken at construction, so the click answers the question that was
     * current when this action was built.
     */
    public final int questionIndex;
    public final List questions;
    public final Function0 secondaryAction;

    public MbtiTestAction(Function2 onAnswer, int questionIndex, List questions, Function0 primaryAction, Function0 secondaryAction, int kind) {
        this.kind = kind;
        this.onAnswer = onAnswer;
        this.questionIndex = questionIndex;
        this.questions = questions;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls selectOptionA, and any other kind calls selectOptionB. The arguments are
        // identical; only the chosen option differs.
        switch (this.kind) {
            case 0:
                return MbtiTestDialogKt$MbtiTestDialog$1.selectOptionA(this.onAnswer, this.questionIndex, this.questions, this.primaryAction, this.secondaryAction);
            default:
                return MbtiTestDialogKt$MbtiTestDialog$1.selectOptionB(this.onAnswer, this.questionIndex, this.questions, this.primaryAction, this.secondaryAction);
        }
    }
}
