/*
 * Binds a URL string to a callback so that one no-argument action can report an image click or
 * start voice playback for that URL.
 */
package com.landalix.features.chat.ui.detail.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyMediaThunk implements Function0 {
    public final String url;
    public final Function1 onClick;
    public final int variant;

    public LazyMediaThunk(int i, String str, Function1 callback) {
        this.variant = i;
        this.url = str;
        this.onClick = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 notifies the image click; any other value goes to the voice player.
        switch (this.variant) {
            case 0:
                return LazyImageLoaderKt.notifyImageUrlClick(this.url, this.onClick);
            default:
                return LazyVoicePlayerKt.invokePlayClick(this.url, this.onClick);
        }
    }
}
