/*
 * Routes one argument to one of thirty functions chosen by a fixed index, casts it to the type
 * that function expects, and returns the function's result. The targets sit in unrelated UI, data
 * and navigation packages. One class therefore serves as many distinct Function1 values that
 * differ only in the index given at construction. An argument of the wrong type for the current
 * index fails with ClassCastException at the cast, before the target runs.
 */
package com.landalix.core.ui.components.chip;

import kotlin.jvm.functions.Function1;

/**
 * Shared single-argument lambda; index selects which function is called.
 */
public final class ChipDispatchLambda implements Function1 {

    /**
     * Fixed at construction. Values 0 through 28 select explicit cases, and every other value,
     * including negatives, falls to noOpPathAction.
     */
    public final int index;

    public ChipDispatchLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.index) {
            // Takes a SemanticsPropertyReceiver, the receiver type of a Compose semantics block.
            case 0:
                return com.landalix.core.ui.components.chip.SiyaFilterChipKt.filterChipSemantics(
                        (androidx.compose.ui.semantics.SemanticsPropertyReceiver) arg);
            // Indices 1, 6, 7, 9, 10, 11, 19 and 20 all take an Integer, so a wrong index still
            // passes the cast and silently runs the wrong function.
            case 1:
                return com.landalix.core.ui.components.loading.SiyaSettingsSkeletonKt
                        .lazyItemKey((Integer) arg);
            // Cases 2 and 3 both take a Float and call SiyaSliderPresets. Swapping their indices
            // swaps which formatter a caller gets.
            case 2:
                return com.landalix.core.ui.components.slider.SiyaSliderPresets
                        .formatBrightnessPercent((Float) arg);
            case 3:
                return com.landalix.core.ui.components.slider.SiyaSliderPresets
                        .formatVolumePercent((Float) arg);
            // Cases 4 and 5 both accept a TextLayoutResult, so the index alone decides which of
            // the two SiyaTextKt functions runs.
            case 4:
                return com.landalix.core.ui.components.text.SiyaTextKt
                        .ignoreTextLayout(
                                (androidx.compose.ui.text.TextLayoutResult) arg);
            case 5:
                return com.landalix.core.ui.components.text.SiyaTextKt
                        .ignoreTextLayoutResult(
                                (androidx.compose.ui.text.TextLayoutResult) arg);
            // Case 6 calls identityIntAlt and case 7 calls identityInt, both with the same Integer
            // argument.
            case 6:
                return com.landalix.core.ui.components.toast.SiyaToastKt
                        .identityIntAlt((Integer) arg);
            case 7:
                return com.landalix.core.ui.components.toast.SiyaToastKt
                        .identityInt((Integer) arg);
            // Takes a ConversationExampleDto and returns the mapper's result as is.
            case 8:
                return com.landalix.features.agent.data.mapper.AgentCreateMapper.mapConversationExample(
                        (com.landalix.features.agent.data.dto.ConversationExampleDto) arg);
            case 9:
                return com.landalix.features.agent.ui.components.AgentGridListKt
                        .agentContentType((Integer) arg);
            case 10:
                return com.landalix.features.agent.ui.components
                        .AgentGridListShimmerKt.agentGridShimmerItemKey(
                                (Integer) arg);
            case 11:
                return com.landalix.features.agent.ui.components
                        .AgentGridListShimmerKt.agentGridListItemKey(
                                (Integer) arg);
            case 12:
                return com.landalix.features.auth.ui.navigation.AuthNavigationExtensions
                        .configurePopUpTo((r0.V_2) arg);
            // Cases 13, 14, 16 and 25 each receive a JsonBuilder. Four separate Json
            // configurations share this dispatcher, and which one applies depends only on the
            // index.
            case 13:
                return com.landalix.features.chat.data.repository.ChatNetworkRepository
                        .configureJson((kotlinx.serialization.json.JsonBuilder) arg);
            case 14:
                return com.landalix.features.chat.data.repository.ChatRepositoryImpl
                        .configureJson((kotlinx.serialization.json.JsonBuilder) arg);
            // Takes a JsonMessageContent.Reply and returns whatever replyContent yields.
            case 15:
                return com.landalix.features.chat.data.repository.ChatRepositoryImpl
                        .replyContent(
                                (com.landalix.features.chat.domain.entity.JsonMessageContent
                                        .Reply) arg);
            case 16:
                return com.landalix.features.chat.data.repository.ChatStreamRepository
                        .configureJson((kotlinx.serialization.json.JsonBuilder) arg);
            // Cases 17 and 18 both take a Boolean.
            case 17:
                return com.landalix.features.chat.ui.detail.components
                        .ChatDetailLayoutKt.noOpBooleanAction((Boolean) arg);
            case 18:
                return com.landalix.features.chat.ui.detail.components
                        .ChatInputBarKt.onInputBarFlagChanged((Boolean) arg);
            // Cases 19 and 20 both call IntimacyChangeIndicatorKt with an Integer. Mixing up their
            // indices would swap the two transforms.
            case 19:
                return com.landalix.features.chat.ui.detail.components
                        .IntimacyChangeIndicatorKt.halve((Integer) arg);
            case 20:
                return com.landalix.features.chat.ui.detail.components
                        .IntimacyChangeIndicatorKt.negate((Integer) arg);
            case 21:
                return com.landalix.features.chat.ui.detail.components
                        .MessageComponentsKt.ignoreText((String) arg);
            // Cases 22, 23 and 24 each receive a KeyframesSpecConfig and call the first, second
            // and third of TypingIndicatorKt's keyframe functions in that order.
            case 22:
                return com.landalix.features.chat.ui.detail.components
                        .TypingIndicatorKt.configureFirstDotKeyframes(
                                (androidx.compose.animation.core.KeyframesSpec
                                        .KeyframesSpecConfig) arg);
            case 23:
                return com.landalix.features.chat.ui.detail.components
                        .TypingIndicatorKt.configureSecondDotKeyframes(
                                (androidx.compose.animation.core.KeyframesSpec
                                        .KeyframesSpecConfig) arg);
            case 24:
                return com.landalix.features.chat.ui.detail.components
                        .TypingIndicatorKt.configureThirdDotKeyframes(
                                (androidx.compose.animation.core.KeyframesSpec
                                        .KeyframesSpecConfig) arg);
            case 25:
                return com.landalix.features.pay.di.PayModule.Companion
                        .configureJson(
                                (kotlinx.serialization.json.JsonBuilder) arg);
            case 26:
                return com.landalix.features.pay.ui.navigation
                        .PayNavigationGraphKt.navArgumentLambda((r0.g_2) arg);
            // Case 27, case 28 and the default all take a String.
            case 27:
                return com.landalix.features.pay.ui.navigation
                        .PayNavigationGraphKt.ignoreArgLambda((String) arg);
            case 28:
                return com.landalix.features.user.ui.navigation
                        .UserNavigationGraphKt.noOpStringAction((String) arg);
            // Runs for every index outside 0 to 28.
            default:
                return com.landalix.features.user.ui.navigation
                        .UserNavigationGraphKt.noOpPathAction((String) arg);
        }
    }
}
