/*
 * Finds the Activity behind a context and writes the alpha into its window's layout attributes.
 */
package com.teltero.src.widget.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

/**
 * Dims (alpha below 1) or restores (1.0) the window of the activity behind a popup.
 */
public class BackgroundUtils {

    public static void backgroundAlpha(Context context, float bgAlpha) {
        // Unwraps nested ContextWrapper contexts until it reaches an Activity or runs out of
        // wrappers.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Contexts with no Activity behind them are ignored, and no window changes.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // The attributes are changed and then passed back with setAttributes so the window applies
        // the new alpha.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
