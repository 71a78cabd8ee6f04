package com.landalix.core.ui.components.web;

import android.content.Context;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

/**
 * WebScreen's view callbacks.
 * <p>
 * Kind 0 configures the held {@link WebView} with the given {@link Context};
 * any other kind loads the held content string into the given {@link WebView}.
 * </p>
 */
public final
class WebViewCallback
implements Function1 {

    public final int kind;
    /**
     * For kind 0, payload must be a WebView and input a Context. Otherwise payload must be a
     * String and input a WebView, or the casts throw.
     */
    public final Object payload;

    /**
     * @param content the {@link WebView} for kind 0, the content string otherwise
     * @param kind    selects the callback
     */
    public WebViewCallback(Object content, int kind) {
        this.kind = kind;
        this.payload = content;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                return WebScreenKt$WebScreen$2.configureWebView((WebView) payload, (Context) input);

            default:
                return WebScreenKt$WebScreen$2.loadPayload((String) payload, (WebView) input);
        }
    }
}
