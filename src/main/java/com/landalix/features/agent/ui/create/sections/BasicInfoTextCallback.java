/*
 * Routes a text field edit in the basic info section to one of three static handlers. Each handler
 * receives the captured logger and view model.
 */
package com.landalix.features.agent.ui.create.sections;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.agent.ui.create.AgentCreateViewModel;

import kotlin.jvm.functions.Function1;

public final class BasicInfoTextCallback implements Function1 {
    // Selects which text field the change belongs to.
    public final int kind;
    public final Logger logger;
    public final AgentCreateViewModel viewModel;

    public BasicInfoTextCallback(Logger logger, AgentCreateViewModel viewModel, int kind) {
        this.kind = kind;
        this.logger = logger;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object text) {
        int i = this.kind;
        // The cast to String happens before the switch, so a non-String argument fails for every
        // kind.
        String str = (String) text;
        // Kind 0 is the name and 1 is the agent code. Any other kind, for example 2, is the custom
        // role.
        switch (i) {
            case 0:
                return BasicInfoSectionKt$BasicInfoSection$3.onNameChanged(this.logger, this.viewModel, str);
            case 1:
                return BasicInfoSectionKt$BasicInfoSection$3.onAgentCodeChanged(this.logger, this.viewModel, str);
            default:
                return BasicInfoSectionKt$BasicInfoSection$3.onCustomRoleChanged(this.logger, this.viewModel, str);
        }
    }
}
