/*
 * Turns a Result.Error and a ThemeSettingsViewModel into a one-argument update on
 * ThemeSettingsState. The kind is set by which constructor is called, not passed in.
 */
package com.landalix.features.chat.ui.settings;

import com.landalix.core.common.api.result.Result;
import kotlin.jvm.functions.Function1;

/**
 * 状态更新回调：按 kind 把加载或保存主题的错误写入 ThemeSettingsState。
 */
public final class ThemeStateAction implements Function1 {
    public final int kind;
    public final Result.Error error;
    public final ThemeSettingsViewModel viewModel;

    /**
     * With the error first, kind is 0, and invoke applies the error as a failed agent-info load.
     */
    public ThemeStateAction(Result.Error error, ThemeSettingsViewModel viewModel) {
        this.kind = 0;
        this.error = error;
        this.viewModel = viewModel;
    }

    /**
     * With the view model first, kind is 1, and invoke applies the error as a failed theme save.
     * Swapping the argument order therefore changes which failure is shown.
     */
    public ThemeStateAction(ThemeSettingsViewModel viewModel, Result.Error error) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Object invoke(Object o) {
        ThemeSettingsState s = (ThemeSettingsState) o;
        switch (kind) {
            case 0: {
                return ThemeSettingsViewModel$loadThemeSettings$1.applyAgentInfoError(error, s, viewModel);
            }
            default: {
                return ThemeSettingsViewModel$saveTheme$1.applySaveError(error, s, viewModel);
            }
        }
    }
}
