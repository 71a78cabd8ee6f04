/*
 * A no-argument callback holding a ThemeSettingsViewModel. invoke passes it to the theme save
 * handler for kind 0, or to the theme settings click handler for any other kind.
 */
package com.landalix.features.chat.ui.settings;

import kotlin.jvm.functions.Function0;

/**
 * 无参回调：按 kind 把 ThemeSettingsViewModel 转交给主题设置界面的处理方法。
 */
public final class ThemeSettingsAction implements Function0 {
    public final int kind;
    public final ThemeSettingsViewModel viewModel;

    public ThemeSettingsAction(ThemeSettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ThemeSettingsScreenKt$ThemeSettingsScreen$3$1$1.saveTheme(viewModel);
            }
            default: {
                return ThemeSettingsScreenKt.onThemeSettingsClick(viewModel);
            }
        }
    }
}
