/*
 * Opens either the gender selector or the category selector by handing the captured logger and
 * dialog visibility state to a static handler in BasicInfoSection.
 */
package com.landalix.features.agent.ui.create.sections;

import androidx.compose.runtime.MutableState;

import com.landalix.core.common.api.logging.Logger;

import kotlin.jvm.functions.Function0;

public final class BasicInfoAction implements Function0 {
    // 0 opens the gender selector, 1 the category selector.
    public final int kind;
    public final Logger logger;
    public final MutableState dialogVisible;

    public BasicInfoAction(Logger logger, MutableState dialogVisible, int kind) {
        this.kind = kind;
        this.logger = logger;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 opens the category selector. The handler's result is returned
        // unchanged.
        switch (this.kind) {
            case 0:
                return BasicInfoSectionKt$BasicInfoSection$3.openGenderSelector(this.logger, this.dialogVisible);
            default:
                return BasicInfoSectionKt$BasicInfoSection$3.openCategorySelector(this.logger, this.dialogVisible);
        }
    }
}
