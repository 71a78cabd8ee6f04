/*
 * Wraps an image click callback, an image URL list and an int, and when invoked with a string
 * hands all four to one of two grid image click handlers.
 */
package com.landalix.features.chat.ui.detail.components;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyImageLoadHandler implements Function1 {
    public final int variant;
    public final int changed;
    public final Function2 onImageClick;
    public final List imageUrls;

    /**
     * Arguments arrive as list, callback, int and variant; the stored int changed is passed on,
     * while the variant only picks the handler.
     */
    public LazyImageLoadHandler(List list, Function2 function2, int i, int i2) {
        this.variant = i2;
        this.onImageClick = function2;
        this.imageUrls = list;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String it = (String) obj;
        switch (this.variant) {
            case 0:
                return LazyImageLoaderKt.onGridImageClick(this.onImageClick, this.imageUrls, this.changed, it);
            default:
                return LazyImageLoaderKt.onGridImageClickAt(this.onImageClick, this.imageUrls, this.changed, it);
        }
    }
}
