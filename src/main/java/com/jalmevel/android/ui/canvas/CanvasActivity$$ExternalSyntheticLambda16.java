/*
 * Runs one of four deferred actions chosen by $r8$classId: a CanvasActivity callback, finishing
 * preparation of a progressive media period, closing a Closeable on behalf of ClosingFuture, or a
 * PhotoFrameActivity callback for any other id.
 */
package com.jalmevel.android.ui.canvas;

import com.google.android.exoplayer2.source.ProgressiveMediaPeriod;
import com.google.common.util.concurrent.ClosingFuture;
import com.jalmevel.android.ui.photoframe.PhotoFrameActivity;

import java.io.Closeable;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class CanvasActivity$$ExternalSyntheticLambda16 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    public CanvasActivity$$ExternalSyntheticLambda16(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        if (i == 0) {
            CanvasActivity.$r8$lambda$u6MRl_4pMdNytQkC0t_anPZsZDU((CanvasActivity) this.f$0);
            return;
        }
        if (i == 1) {
            ProgressiveMediaPeriod period = (ProgressiveMediaPeriod) this.f$0;
            Map<String, String> map = ProgressiveMediaPeriod.ICY_METADATA_HEADERS;
            // Preparation finishes only if the period's own conditions allow it; otherwise the
            // call returns and the period stays unprepared.
            period.maybeFinishPrepare();
            return;
        }
        if (i == 2) {
            Closeable closeable = (Closeable) this.f$0;
            Logger logger = ClosingFuture.logger;
            try {
                // Failures from close are logged at WARNING and swallowed, so the runnable always
                // returns normally for IOException and RuntimeException; Errors are not caught and
                // still propagate.
                closeable.close();
                return;
            } catch (IOException e) {
                Level level = Level.WARNING;
                ClosingFuture.logger.log(level, "thrown by close()", e);
                return;
            } catch (RuntimeException e2) {
                Level level2 = Level.WARNING;
                ClosingFuture.logger.log(level2, "thrown by close()", e2);
                return;
            }
        }
        // Reached for every id other than 0, 1 and 2.
        PhotoFrameActivity.$r8$lambda$P_850Cm5NyqzQk0awKKll2x_GVQ((PhotoFrameActivity) this.f$0);
    }
}
