/*
 * Wraps one Function0 and an int changed value in a Function2, so five composable restart
 * callbacks can share one class. invoke receives a Composer and an int. type then picks which
 * static helper is called, passing it onTap, changed and those two arguments.
 */
package com.landalix.android.ui;

import androidx.compose.runtime.Composer;

import com.landalix.features.agent.ui.create.dialogs.FormDialogsKt;
import com.landalix.features.agent.ui.detail.StarDiamondDialogKt;
import com.landalix.features.user.ui.account.components.SiyaRoleCardKt;
import com.landalix.features.user.ui.settings.UserSettingsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches recomposition callbacks from known composables.
 */
public final class ComposeDialogDispatcher implements Function2 {

    public final Function0 onTap;
    public final int type;
    public final int changed;

    /**
     * Parameters arrive as changed, type, onTap, which differs from the field declaration order.
     */
    public ComposeDialogDispatcher(int changed, int type, Function0 onTap) {
        this.onTap = onTap;
        this.changed = changed;
        this.type = type;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Any type other than 0 to 3 routes to the logout branch. In every branch p2 is unboxed
        // from Integer by the cast, so a null p2 throws.
        switch (type) {
            case 0:
                return SplashVideoScreenKt.restartSplashVideoScreen(onTap, changed, (Composer) p1, (int) p2);
            case 1:
                return FormDialogsKt.bottomSheetCancelBtnUpdate(onTap, changed, (Composer) p1, (int) p2);
            case 2:
                return StarDiamondDialogKt.renderDialog(onTap, changed, (Composer) p1, (int) p2);
            case 3:
                return SiyaRoleCardKt.recomposeAddRoleButton(onTap, changed, (Composer) p1, (int) p2);
            case 4:
            default:
                return UserSettingsScreenKt.logoutButton(onTap, changed, (Composer) p1, (int) p2);
        }
    }
}
