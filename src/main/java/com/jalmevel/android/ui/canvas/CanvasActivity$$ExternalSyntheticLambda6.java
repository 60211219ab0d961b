/*
 * Wraps a captured target and an integer selector in a Runnable whose run() dispatches on the
 * selector: 0 calls a static CanvasActivity method, 1 shuts down an idle service's owner and
 * reports the outcome, and anything else hands a View to a MessageLayoutView method.
 */
package com.jalmevel.android.ui.canvas;

import android.view.View;

import com.google.common.util.concurrent.AbstractIdleService;
import com.google.common.util.concurrent.Platform;
import com.jalmevel.android.views.message.MessageLayoutView;

public final /* synthetic */ class CanvasActivity$$ExternalSyntheticLambda6 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CanvasActivity$$ExternalSyntheticLambda6(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                CanvasActivity.$r8$lambda$cd9TXXPaUWLfU6gHwBLEqkxVhVw((CanvasActivity) this.f$0);
                return;
            case 1:
                AbstractIdleService.DelegateService delegateService = (AbstractIdleService.DelegateService) this.f$0;
                int clinit = AbstractIdleService.DelegateService.$r8$clinit;
                delegateService.getClass();
                // Stopped is reported only if shutDown() returns normally; any Throwable instead
                // goes to Platform.restoreInterruptIfIsInterruptedException and is then reported
                // through notifyFailed, so the exception never escapes run().
                try {
                    delegateService.this$0.shutDown();
                    delegateService.notifyStopped();
                    return;
                } catch (Throwable throwable) {
                    Platform.restoreInterruptIfIsInterruptedException(throwable);
                    delegateService.notifyFailed(throwable);
                    return;
                }
            default:
                MessageLayoutView.$r8$lambda$17z8h3LRCqRudo1na2E1kdtG4Hk((View) this.f$0);
                return;
        }
    }
}
