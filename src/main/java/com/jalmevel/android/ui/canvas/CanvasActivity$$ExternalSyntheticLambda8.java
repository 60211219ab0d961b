/*
 * Runnable that captures a target and one argument and, on run(), passes both to a static method
 * chosen by the selector: CanvasActivity with a Runnable, TrialHomeScreenFragment with
 * GiftScreenParams, or MotionView with a List for any other selector.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.ui.gifting.host.GiftScreenParams;
import com.jalmevel.android.ui.onboarding.TrialHomeScreenFragment;
import com.jalmevel.android.views.stickersView.MotionView;

import java.util.List;

public final /* synthetic */ class CanvasActivity$$ExternalSyntheticLambda8 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    /**
     * Unlike the single-target variants, the selector comes first here; f$1 is cast only at run
     * time, so a wrongly typed argument fails then.
     */
    public /* synthetic */ CanvasActivity$$ExternalSyntheticLambda8(int classId, Object target, Object argument) {
        this.$r8$classId = classId;
        this.f$0 = target;
        this.f$1 = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                CanvasActivity.$r8$lambda$dUdmam9vTae_4BcogHdrK_5LIsQ((CanvasActivity) this.f$0, (Runnable) this.f$1);
                return;
            case 1:
                TrialHomeScreenFragment.$r8$lambda$2gf1Qp7jLFYiHNj02PSciSNkfD0((TrialHomeScreenFragment) this.f$0, (GiftScreenParams) this.f$1);
                return;
            default:
                MotionView.$r8$lambda$7IHPUoQjv01Vxk9hWcdkRrcXvC8((MotionView) this.f$0, (List) this.f$1);
                return;
        }
    }
}
