/*
 * Static one-line wrappers that forward to platform setters on views, accessibility nodes,
 * messages, playback state and persistable bundles. They also store two boolean flags in a
 * PersistableBundle under fixed keys.
 */
package com.instabug.survey.ui.popup;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class ApiModelHelper {
    public static void setAccessibilityTraversalAfter(int i, View view) {
        view.setAccessibilityTraversalAfter(i);
    }

    /**
     * Always marks the message asynchronous; this helper offers no way to clear the flag.
     */
    public static void setAsynchronous(Message message) {
        message.setAsynchronous(true);
    }

    /**
     * Reads the flag written by setLongLived; a bundle without the key yields false.
     */
    public static boolean isLongLived(PersistableBundle persistableBundle) {
        return persistableBundle.getBoolean("extraLongLived");
    }

    public static void setLongLived(PersistableBundle persistableBundle, boolean longLived) {
        persistableBundle.putBoolean("extraLongLived", longLived);
    }

    /**
     * Uses a different key from the long-lived flag, so the two flags never overwrite each other.
     */
    public static void setPeriodic(PersistableBundle persistableBundle, boolean periodic) {
        persistableBundle.putBoolean("EXTRA_IS_PERIODIC", periodic);
    }

    public static void setPlaybackExtras(PlaybackState.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setTraversalAfter(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalAfter(view);
    }

    public static void setTraversalBefore(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalBefore(view);
    }
}
