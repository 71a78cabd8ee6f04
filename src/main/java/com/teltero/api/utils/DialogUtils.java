/*
 * Guards showing and dismissing by the state of the activity that a dialog's context leads to;
 * dialogs whose context reaches no activity are handled without that check.
 */
package com.teltero.api.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Shows and closes dialogs only while their activity is alive.
 */
public class DialogUtils {

    private static Activity activityOf(Context context) {
        // Unwraps nested ContextWrappers until an Activity is found; returns null when the chain
        // ends first.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static boolean alive(Dialog dialog) {
        Activity activity = activityOf(dialog.getContext());
        return activity == null || (!activity.isFinishing() && !activity.isDestroyed());
    }

    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && alive(dialog)) {
            dialog.show();
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            Activity activity = activityOf(dialog.getContext());
            // Only a destroyed activity blocks dismissal, so a dialog can still be closed while
            // its activity is finishing.
            if (activity == null || !activity.isDestroyed()) {
                dialog.dismiss();
            }
        }
    }
}
