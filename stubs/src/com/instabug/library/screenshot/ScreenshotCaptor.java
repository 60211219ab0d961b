// Stand-in for Instabug's screenshot captor type (com.instabug.library:instabug, not served): called members
// only - the callback a capture reports to.
package com.instabug.library.screenshot;

import android.graphics.Bitmap;

public interface ScreenshotCaptor {
    interface CapturingCallback {
        void onCapturingSuccess(Bitmap bitmap);

        void onCapturingFailure(Throwable throwable);
    }
}
