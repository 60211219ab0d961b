/*
 * Tells whether the app is missing any of a set of runtime permissions, checked against the stored
 * context through ContextCompat.
 */
package com.jalmevel.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class TNPermissionsChecker {

    private final Context context;

    public TNPermissionsChecker(Context context) {
        this.context = context;
    }

    /**
     * Stops at the first denied permission; an empty argument list returns false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        // Only PERMISSION_DENIED counts as lacking.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
