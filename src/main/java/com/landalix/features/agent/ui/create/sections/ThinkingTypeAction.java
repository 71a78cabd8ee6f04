/*
 * Handles a click on a thinking type option. It passes the captured change callbacks, option,
 * enabled flag and menu state to a static handler.
 */
package com.landalix.features.agent.ui.create.sections;

import androidx.compose.runtime.MutableState;

import com.landalix.features.shared.domain.models.ThinkingType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThinkingTypeAction implements Function0 {
    // 0 handles a row click, 1 a radio button click.
    public final int kind;
    public final Function1 onThinkingTypeChange;
    public final ThinkingType thinkingType;
    /**
     * A copy of the enabled flag taken at construction, so the handler sees the value from when
     * this action was built.
     */
    public final boolean enabled;
    public final Function1 onEnabledChange;
    /**
     * The menu expansion state, which is shared with the composable that created this action.
     */
    public final MutableState menuExpanded;

    public ThinkingTypeAction(Function1 onThinkingTypeChange, ThinkingType thinkingType, boolean enabled, Function1 onEnabledChange, MutableState menuExpanded, int kind) {
        this.kind = kind;
        this.onThinkingTypeChange = onThinkingTypeChange;
        this.thinkingType = thinkingType;
        this.enabled = enabled;
        this.onEnabledChange = onEnabledChange;
        this.menuExpanded = menuExpanded;
    }

    @Override
    public final Object invoke() {
        // Kind 0 handles a row click and any other kind a radio click. Both receive the same five
        // values in the same order.
        switch (this.kind) {
            case 0:
                return ModelConfigurationSectionKt$ModelConfigurationContent$2.onThinkingTypeRowSelected(this.onThinkingTypeChange, this.thinkingType, this.enabled, this.onEnabledChange, this.menuExpanded);
            default:
                return ModelConfigurationSectionKt$ModelConfigurationContent$2.onThinkingTypeRadioSelected(this.onThinkingTypeChange, this.thinkingType, this.enabled, this.onEnabledChange, this.menuExpanded);
        }
    }
}
