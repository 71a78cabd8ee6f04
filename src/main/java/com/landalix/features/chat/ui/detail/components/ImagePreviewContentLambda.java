/*
 * Keeps an image list, an index, a dismiss action and two ints, and when invoked with a Composer
 * and an int calls one of two image preview dialog entry points with them.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImagePreviewContentLambda implements Function2 {
    public final int changed;
    public final int changed1;
    public final int index;
    public final List items;
    public final int variant;
    public final Function0 onDismiss;

    public ImagePreviewContentLambda(List list, int i, Function0 clickAction, int i2, int i3, int i4) {
        // The last constructor argument is the variant; the two ints before it become changed and
        // changed1.
        this.variant = i4;
        this.items = list;
        this.index = i;
        this.onDismiss = clickAction;
        this.changed = i2;
        this.changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        // Both branches get identical arguments; 0 picks the restart function and any other value
        // the relaunch one.
        switch (this.variant) {
            case 0:
                return ImagePreviewDialogKt.restartImagePreviewDialog(this.items, this.index, this.onDismiss, this.changed, this.changed1, (Composer) obj, intValue);
            default:
                return ImagePreviewDialogKt.relaunchImagePreviewDialog(this.items, this.index, this.onDismiss, this.changed, this.changed1, (Composer) obj, intValue);
        }
    }
}
