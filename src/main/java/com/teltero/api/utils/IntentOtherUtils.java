/*
 * Keeps one shared instance whose sendEmail opens the user's mail app, addressed to the fixed
 * WebUrl recipient, through a mailto ACTION_SENDTO intent.
 */
package com.teltero.api.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.teltero.constans.WebUrl;

public class IntentOtherUtils {
    private static IntentOtherUtils instance;

    private IntentOtherUtils() {
    }

    public static IntentOtherUtils getInstance() {
        // The lock is taken on every call, not only while the instance is first created.
        synchronized (IntentOtherUtils.class) {
            if (instance == null) {
                instance = new IntentOtherUtils();
            }
        }

        return instance;
    }

    public void sendEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        Uri data = Uri.parse("mailto:" + WebUrl.TELTERO_EMAIL_CHINA);
        intent.setData(data);
        // If no installed app handles mailto, startActivity throws ActivityNotFoundException back
        // to the caller.
        context.startActivity(intent);
    }

}
