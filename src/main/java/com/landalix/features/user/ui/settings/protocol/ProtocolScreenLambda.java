/*
 * Click handler tied to one protocol name and a one-argument callback. Kind 0 runs selectProtocol
 * and any other kind runs openProtocol. Both get the same name and callback, so only the kind
 * decides which action happens.
 */
package com.landalix.features.user.ui.settings.protocol;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProtocolScreenLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final String protocolName;
    /**
     * Arrives as the constructor's valueCallback and is handed unchanged to both actions.
     */
    public final Function1 onBack;

    public ProtocolScreenLambda(int i, String str, Function1 valueCallback) {
        this.kind = i;
        this.protocolName = str;
        this.onBack = valueCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingProtocolScreenKt$SettingProtocolScreen$2.selectProtocol(this.protocolName, this.onBack);
            default:
                return SettingProtocolScreenKt$SettingProtocolScreen$2.openProtocol(this.protocolName, this.onBack);
        }
    }
}
