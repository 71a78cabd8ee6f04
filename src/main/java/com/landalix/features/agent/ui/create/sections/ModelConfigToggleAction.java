/*
 * Reports a toggle for one of two expandable parts. Kind 0 passes a MutableState, and kind 1
 * passes an expanded-change callback; either way the captured expanded flag goes along.
 */
package com.landalix.features.agent.ui.create.sections;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModelConfigToggleAction implements Function0 {
    // 0 toggles a state holder, 1 reports the toggle through a callback.
    public final int kind;
    /**
     * The expanded value as it was when this action was built; the handler receives this copy.
     */
    public final boolean expanded;
    /**
     * Holds a MutableState for kind 0 and a Function1 for kind 1. Each constructor sets the type
     * that its kind's cast needs.
     */
    public final Object target;

    public ModelConfigToggleAction(MutableState expandedState, boolean expanded) {
        this.kind = 0;
        this.expanded = expanded;
        this.target = expandedState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ModelConfigurationSectionKt$ModelConfigurationContent$2.toggleCreativityExpanded((MutableState) this.target, this.expanded);
            default:
                return AdvancedSettingsSectionKt.toggleExpanded((Function1) this.target, this.expanded);
        }
    }

    public ModelConfigToggleAction(Function1 onExpandedChange, boolean expanded) {
        this.kind = 1;
        this.target = onExpandedChange;
        this.expanded = expanded;
    }
}
