package com.teltero.api.permission.hal;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks whether the app holds permissions, and asks the user for them from an activity.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 16;

    private static PermissionHelper instance;

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /** Whether every one of the permissions is granted. */
    public boolean jurisdictionDetection(Context context, String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A request for the permissions, sent by {@link Apply#submit}. */
    public Apply jurisdictionApply(String[] permissions) {
        return new Apply(permissions);
    }

    public static class Apply {
        private final String[] permissions;

        Apply(String[] permissions) {
            this.permissions = permissions;
        }

        /** Asks for the permissions not yet granted; only an activity can ask. */
        public void submit(Context context) {
            if (context instanceof Activity && permissions != null && permissions.length > 0) {
                ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
            }
        }
    }
}
