/*
 * A no-argument callback whose behavior depends on which constructor built it. The String overload
 * sets kind 0, and invoke then confirms a report reason using the callback and two MutableState
 * values. The ChatInstruction overload sets kind 1, and invoke then cancels an instruction edit.
 * first and fourth are typed loosely so that both shapes fit, and invoke casts them back to what
 * each kind stored.
 */
package com.landalix.features.chat.ui.settings;

import androidx.compose.runtime.MutableState;

import com.landalix.features.chat.domain.entity.ChatInstruction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 无参回调：kind 0 确认举报原因，kind 1 处理指令编辑。
 */
public final class ReportOrInstructionAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Function1 second;
    /**
     * This field holds a MutableState for kind 0 and a Function0 for kind 1, so its cast in invoke
     * must match the kind.
     */
    public final Object fourth;
    public final MutableState third;

    /**
     * This overload sets kind 1. The kotlin.jvm.functions.Function0 goes in fourth and the MutableState in third, the
     * reverse of the kind 0 overload.
     */
    public ReportOrInstructionAction(ChatInstruction first, Function1 second, Function0 fourth, MutableState third) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Sets kind 0: the first MutableState goes into third and the second into fourth.
     */
    public ReportOrInstructionAction(String first, Function1 second, MutableState third, MutableState fourth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ReportAgentDialogKt$ReportAgentDialog$1.confirmReason(
                        (String) first,
                        second,
                        third,
                        (MutableState) fourth);
            }
            default: {
                return ChatInstructionsScreenKt.cancelInstructionEdit(
                        (ChatInstruction) first,
                        second,
                        (Function0) fourth,
                        third);
            }
        }
    }
}
