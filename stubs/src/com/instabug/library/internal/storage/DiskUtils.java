// Stand-in for Instabug's disk helper (com.instabug.library:instabug, not served): called members only.
package com.instabug.library.internal.storage;

import android.content.Context;

import java.io.File;

public final class DiskUtils {
    private DiskUtils() {
    }

    /** The SDK's own folder in the app's internal storage, made when missing; null without a context. */
    public static File getInstabugInternalDirectory(Context context) {
        if (context == null) return null;
        File dir = new File(context.getFilesDir(), "instabug");
        if (!dir.exists() && !dir.mkdirs()) return null;
        return dir;
    }
}
