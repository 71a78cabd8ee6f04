/*
 * Lets one class serve as the Compose restart callback for six composables that each take a text
 * and a modifier. They are the agent grid tag, the public-info tag chip, the chat empty-messages
 * content and description bubble, and two SVG bubble variants. kind, fixed at construction, picks
 * the target. invoke unboxes the composer and flags and forwards them with the stored text,
 * modifier and two ints.
 */
package com.landalix.features.agent.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.agent.ui.create.sections.PublicInfoSectionsKt;
import com.landalix.features.chat.ui.detail.components.MessageComponentsKt;
import com.landalix.features.chat.ui.detail.components.SvgBubbleKt;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart callback for composables that take a text and a modifier, chosen by kind.
 */
public final class ComposableDispatch implements Function2 {

    public final int kind;
    public final String text;
    public final Modifier modifier;
    public final int first;
    public final int second;

    /**
     * The constructor takes the two ints first and text last, while every target receives text
     * first, so callers must follow this order and not the target's.
     */
    public ComposableDispatch(int first, int second, int kind, Modifier modifier, String text) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        int flagsInt = (Integer) flags;
        // first and second are passed through unchanged as the two ints after modifier.
        int changed = this.first;
        int changed1 = this.second;
        return switch (kind) {
            case 0 -> AgentGridListKt.agentTag(text, modifier, changed, changed1, composer, flagsInt);
            case 1 -> PublicInfoSectionsKt.invokeTagChip(text, modifier, changed, changed1, composer, flagsInt);
            case 2 -> MessageComponentsKt.showEmptyMessagesContent(text, modifier, changed, changed1, composer, flagsInt);
            case 3 -> MessageComponentsKt.showDescriptionBubble(text, modifier, changed, changed1, composer, flagsInt);
            case 4 -> SvgBubbleKt.recomposeSvgBubbleFromStart(text, modifier, changed, changed1, composer, flagsInt);
            // Every kind above 4, and any negative kind, reaches recomposeSvgBubble.
            default -> SvgBubbleKt.recomposeSvgBubble(text, modifier, changed, changed1, composer, flagsInt);
        };
    }
}
