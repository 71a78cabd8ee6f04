/*
 * One Function1 class that reads or writes a single captured MutableState in five ways, chosen by
 * branch. The five uses are: voice overlay visibility, pull translation on a graphics layer, image
 * load state, and two size updates from an IntSize.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class VisibilityStateCallback implements Function1 {
    // Selects which callback body invoke() forwards to
    public final int branch;
    /**
     * This is a raw MutableState shared by every branch, so what it holds is whatever the chosen
     * helper reads or writes, not necessarily a visibility flag.
     */
    public final MutableState visibleState;

    public VisibilityStateCallback(int branch, MutableState mutableState) {
        this.branch = branch;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches 3 and 4 both take an IntSize but call different helpers. Branch 5 or above
        // reaches the default, updateSizeStateAlt.
        switch (this.branch) {
            case 0:
                boolean it = ((Boolean) obj).booleanValue();
                MutableState state = this.visibleState;
                return ChatInputBarKt$ChatInputBar$2$1$4.setShowVoiceOverlay(state, it);
            case 1:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                MutableState pullState = this.visibleState;
                return ChatDetailLayoutKt.applyPullTranslation(pullState, graphicsLayerScope);
            case 2:
                W0.i_2 it2 = (W0.i_2) obj;
                return LazyImageLoaderKt.onImageLoadStateChange(this.visibleState, it2);
            case 3:
                IntSize it3 = (IntSize) obj;
                return MessageComponentsKt.updateSizeState(this.visibleState, it3);
            default:
                IntSize it4 = (IntSize) obj;
                return MessageComponentsKt.updateSizeStateAlt(this.visibleState, it4);
        }
    }
}
