package com.landalix.features.chat.ui.navigation;

import composeutil.ValueCallback;

/**
 * This passes the incoming String together with the stored callback. Variant 0 picks the first
 * handler and every other value picks the second.
 */
public final class NavStringChain implements ValueCallback {
    public final int variant;
    public final ValueCallback callback;

    public NavStringChain(ValueCallback valueCallback, int i) {
        this.variant = i;
        this.callback = valueCallback;
    }

    @Override // composeutil.ValueCallback
    public final Object invoke(Object obj) {
        int i = this.variant;
        ValueCallback valueCallback = this.callback;
        String str = (String) obj;
        switch (i) {
            case 0:
                return ChatNavigationGraphKt$chatNavigationGraph$4$6.a(str, valueCallback);
            default:
                return ChatNavigationGraphKt$chatNavigationGraph$4$6.b(str, valueCallback);
        }
    }
}
