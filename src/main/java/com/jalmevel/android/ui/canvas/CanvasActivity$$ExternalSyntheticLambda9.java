/*
 * Runnable that dispatches a captured target by selector: 0 calls a static CanvasActivity method,
 * 1 passes a Context to ProfileInstallerInitializer, and any other value starts the layout
 * manager's hideProgressBarAnimator.
 */
package com.jalmevel.android.ui.canvas;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.exoplayer2.ui.StyledPlayerControlViewLayoutManager;

public final /* synthetic */ class CanvasActivity$$ExternalSyntheticLambda9 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CanvasActivity$$ExternalSyntheticLambda9(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                CanvasActivity.$r8$lambda$ivhNJWLVthDZQQuYse1jUkaYN04((CanvasActivity) this.f$0);
                return;
            case 1:
                ProfileInstallerInitializer.$r8$lambda$nkOIpN4NfyreWbcXjHv0xCvwgTY((Context) this.f$0);
                return;
            default:
                ((StyledPlayerControlViewLayoutManager) this.f$0).hideProgressBarAnimator.start();
                return;
        }
    }
}
