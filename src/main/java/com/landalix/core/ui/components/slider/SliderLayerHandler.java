/*
 * One-argument callback with two unrelated uses, chosen by constructor. The SiyaSliderConfig
 * constructor (kind 0) applies slider state semantics to a SemanticsPropertyReceiver. The
 * ChatDetailState constructor (kind 1) updates a GraphicsLayerScope through
 * ChatDetailLayoutKt.updatePullRefreshGraphics.
 */
package com.landalix.core.ui.components.slider;

import E4.e_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.landalix.features.chat.ui.detail.ChatDetailState;
import com.landalix.features.chat.ui.detail.components.ChatDetailLayoutKt;

import kotlin.jvm.functions.Function1;

/**
 * Either the slider semantics ({@code kind} 0) or the chat detail pull refresh graphics layer.
 */
public final class SliderLayerHandler implements Function1 {

	public final int kind;
	public final float value;
    /**
     * Declared as Object because it holds either a SiyaSliderConfig or a ChatDetailState. invoke
     * casts it back according to kind, and each constructor sets kind to match the type it stores
     * here.
     */
    public final Object owner;
    public final Object extra;

	public SliderLayerHandler(float value, ChatDetailState owner, MutableState extra) {
		kind = 1;
		this.value = value;
		this.owner = owner;
		this.extra = extra;
	}
	public SliderLayerHandler(SiyaSliderConfig owner, float value, e_2 extra) {
		kind = 0;
		this.owner = owner;
		this.value = value;
		this.extra = extra;
	}

	@Override
	public final Object invoke(Object p) {
		switch (kind) {
			case 0:
				return SiyaSliderKt.sliderStateSemantics((SiyaSliderConfig) owner, value, (e_2) extra, (SemanticsPropertyReceiver) p);
			default:
				return ChatDetailLayoutKt.updatePullRefreshGraphics(value, (ChatDetailState) owner, (MutableState) extra, (GraphicsLayerScope) p);
		}
	}
}
