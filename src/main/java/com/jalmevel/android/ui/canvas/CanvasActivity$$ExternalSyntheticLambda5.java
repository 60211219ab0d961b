/*
 * Bundles one captured target and an integer selector into a Runnable; run() casts the target
 * according to the selector and performs a single action on it. Both values are fixed at
 * construction, so an instance always takes the same branch, and any selector other than 0, 1 or 2
 * reaches the default branch.
 */
package com.jalmevel.android.ui.canvas;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.ExoPlayerImpl$$ExternalSyntheticLambda24;
import com.google.android.exoplayer2.ui.StyledPlayerControlViewLayoutManager;
import com.jalmevel.android.views.message.MessageLayoutView;

public final /* synthetic */ class CanvasActivity$$ExternalSyntheticLambda5 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CanvasActivity$$ExternalSyntheticLambda5(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A target whose type does not match its selector fails with ClassCastException only when
        // run() executes, not at construction.
        switch (this.$r8$classId) {
            case 0:
                CanvasActivity.$r8$lambda$BjLJlwLVNDe0AdPJwvCJvKNewN0((CanvasActivity) this.f$0);
                return;
            case 1:
                WorkInitializer workInitializer = (WorkInitializer) this.f$0;
                // Calling getClass() makes a null target throw NullPointerException here, before
                // the nested runnable is built.
                workInitializer.getClass();
                ExoPlayerImpl$$ExternalSyntheticLambda24 exoPlayerImpl$$ExternalSyntheticLambda24 = new ExoPlayerImpl$$ExternalSyntheticLambda24(workInitializer, 1);
                workInitializer.guard.runCriticalSection(exoPlayerImpl$$ExternalSyntheticLambda24);
                return;
            case 2:
                ((StyledPlayerControlViewLayoutManager) this.f$0).showAllBars();
                return;
            default:
                MessageLayoutView.$r8$lambda$adOb3Z0orPHFfTTlSWlQ_rZK7lY((AppCompatEditText) this.f$0);
                return;
        }
    }
}
