package com.landalix.core.ui.components.text;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import com.landalix.features.auth.ui.login.LoginScreenKt;

import kotlin.jvm.functions.Function1;

/**
 * Link click listener bound to a callback and the link text.
 * <p>
 * The kind selects the handler: 0 for markdown links, 1 and any other
 * kind for the two login screen links.
 * </p>
 */
public final class LinkClickListener implements LinkInteractionListener {

    public final int kind;
    public final Function1 callback;
    public final String linkText;

    public LinkClickListener(int kind, String linkText, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.linkText = linkText;
    }

    @Override
    public final void onClick(LinkAnnotation annotation) {
        // Only 0 and 1 are matched explicitly. Every other kind, not just 2, routes to the privacy
        // policy handler.
        switch (kind) {
            case 0:
                // The callback, the link text and the clicked annotation are passed on unchanged
                // to whichever handler the kind selects.
                MarkdownTextKt.onLinkClicked(callback, linkText, annotation);
                break;

            case 1:
                LoginScreenKt.onTermsOfServiceLinkClick(callback, linkText, annotation);
                break;

            default:
                LoginScreenKt.onPrivacyPolicyLinkClick(callback, linkText, annotation);
        }
    }
}
