package com.landalix.core.ui.components.web;

import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

/**
 * WebScreen callback bound to a {@link WebView} and a dismiss callback.
 *
 * <p>Kind 0 calls the WebScreen lambda handler, any other kind the
 * WebScreen handler itself.</p>
 */
public final class WebViewLambda implements Function0 {

    public final int kind;
    public final Function0 onDismiss;
    public final WebView webView;

    /**
     * @param webView the {@link WebView} instance for all operations
     * @param onDismiss the callback handed on together with the web view
     */
    public WebViewLambda(WebView webView, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.webView = webView;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to the dismiss handler and any other value to invokeWebScreen. Both receive
        // the same web view and dismiss callback.
        switch (kind) {
            case 0:
                return WebScreenKt$WebScreen$1$1$2.invokeWebDismiss(webView, onDismiss);

            default:
                return WebScreenKt.invokeWebScreen(webView, onDismiss);
        }
    }
}
