/*
 * Dispatches a captured target by integer selector inside a Runnable: a static CanvasActivity
 * call, one step of side-sheet settling, starting an idle service's owner, and calls into
 * SignUpConfirmationFragment or MotionView. Selectors 0 through 3 choose explicit branches and any
 * other value, 4 included, reaches the default MotionView branch.
 */
package com.jalmevel.android.ui.canvas;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.common.util.concurrent.AbstractIdleService;
import com.google.common.util.concurrent.Platform;
import com.jalmevel.android.ui.onboarding.SignUpConfirmationFragment;
import com.jalmevel.android.views.stickersView.MotionView;

public final /* synthetic */ class CanvasActivity$$ExternalSyntheticLambda7 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CanvasActivity$$ExternalSyntheticLambda7(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                CanvasActivity.$r8$lambda$2pairJyhQVNBpjUuS48eXC6BB8Y((CanvasActivity) this.f$0);
                return;
            case 1:
                SideSheetBehavior.StateSettlingTracker stateSettlingTracker = (SideSheetBehavior.StateSettlingTracker) this.f$0;
                // Clearing the posted flag first means that by the time continueSettlingToState
                // may run below, the tracker no longer records a pending post.
                stateSettlingTracker.isContinueSettlingRunnablePosted = false;
                SideSheetBehavior sideSheetBehavior = stateSettlingTracker.this$0;
                ViewDragHelper viewDragHelper = sideSheetBehavior.viewDragHelper;
                // While the drag helper reports more settling to do, the same target state is
                // requested again; a null helper is treated like finished settling.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    stateSettlingTracker.continueSettlingToState(stateSettlingTracker.targetState);
                    return;
                } else {
                    // Once settling ends, the target state is committed only if the behavior's
                    // state still equals 2; any other state is left as it is.
                    if (sideSheetBehavior.state == 2) {
                        sideSheetBehavior.setStateInternal(stateSettlingTracker.targetState);
                        return;
                    }
                    return;
                }
            case 2:
                AbstractIdleService.DelegateService delegateService = (AbstractIdleService.DelegateService) this.f$0;
                int clinit = AbstractIdleService.DelegateService.$r8$clinit;
                delegateService.getClass();
                // Started is reported only when startUp() returns normally; any Throwable goes
                // through restoreInterruptIfIsInterruptedException and then notifyFailed, so run()
                // itself never throws from this branch.
                try {
                    delegateService.this$0.startUp();
                    delegateService.notifyStarted();
                    return;
                } catch (Throwable throwable) {
                    Platform.restoreInterruptIfIsInterruptedException(throwable);
                    delegateService.notifyFailed(throwable);
                    return;
                }
            case 3:
                SignUpConfirmationFragment.$r8$lambda$jpdsJebbMHu260lroFOeMSazWxI((SignUpConfirmationFragment) this.f$0);
                return;
            default:
                MotionView.$r8$lambda$9M69ogW8RQr1wYAmTH7LjMnzFpg((MotionView) this.f$0);
                return;
        }
    }
}
