// Stand-in for Instabug's attachment storage (com.instabug.library:instabug, not served): called members only.
package com.instabug.library.internal.storage;

import android.content.Context;

import java.io.File;

public final class AttachmentManager {
    private AttachmentManager() {
    }

    /** The attachments folder inside the SDK's internal folder, made when missing; null without one. */
    public static File getAttachmentInternalDirectory(Context context) {
        File root = DiskUtils.getInstabugInternalDirectory(context);
        if (root == null) return null;
        File dir = new File(root, "attachments");
        if (!dir.exists() && !dir.mkdirs()) return null;
        return dir;
    }
}
