/*
 * Runs one of six deferred actions, chosen by $r8$classId, against the single captured object: a
 * CanvasActivity callback, a reachability sweep over registered hosts, hiding a player control
 * bar, starting a scheduled service, or a MembershipGiftingViewHolder or MemberTabFragment
 * callback. Each case casts f$0 to its own type, so the constructor's object and selector must
 * agree. Ids 0 to 4 are matched exactly and every other value falls to MemberTabFragment.
 */
package com.jalmevel.android.ui.canvas;

import com.amplifyframework.core.reachability.Host;
import com.amplifyframework.core.reachability.PeriodicReachabilityChecker;
import com.google.android.exoplayer2.ui.StyledPlayerControlViewLayoutManager;
import com.google.common.util.concurrent.AbstractScheduledService;
import com.google.common.util.concurrent.Platform;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingAdapter;
import com.jalmevel.android.ui.member_tab.MemberTabFragment;
import com.jalmevel.android.ui.photoframe.PhotoFrameActivity$$ExternalSyntheticLambda2;

import java.util.HashSet;
import java.util.Objects;

public final class CanvasActivity$$ExternalSyntheticLambda10 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    public CanvasActivity$$ExternalSyntheticLambda10(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids are tested in order; returns stop the chain early, so only the branch for the
        // selected id runs.
        int i = this.$r8$classId;
        if (i == 0) {
            CanvasActivity.$r8$lambda$xBNDknZOkmBdSHSKU2YjjL0AYig((CanvasActivity) this.f$0);
            return;
        }
        if (i == 1) {
            PeriodicReachabilityChecker checker = (PeriodicReachabilityChecker) this.f$0;
            // Snapshot the registered hosts under the lock, then check each one on the work executor
            HashSet<Host> hosts;
            synchronized (checker.actionsLock) {
                // The copy lets hosts be added or removed while the checks below are being queued
                // without affecting this loop, and it keeps the lock held only for the copy.
                hosts = new HashSet<>(checker.actions.keySet());
            }
            for (Host host : hosts) {
                // Each host gets its own task on the work executor, so one slow host does not hold
                // up the others or this thread.
                checker.workExecutor.execute(new PhotoFrameActivity$$ExternalSyntheticLambda2(2, checker, host));
            }
            return;
        }
        if (i == 2) {
            StyledPlayerControlViewLayoutManager manager = (StyledPlayerControlViewLayoutManager) this.f$0;
            // The main bar animation starts now, and the progress bar hide is posted 2000 ms later
            // on the control view's handler.
            manager.hideMainBarAnimator.start();
            manager.playerControlView.postDelayed(manager.hideProgressBarRunnable, 2000L);
            return;
        }
        if (i == 3) {
            AbstractScheduledService.ServiceDelegate delegate = (AbstractScheduledService.ServiceDelegate) this.f$0;
            // The lock is held through startUp, scheduling and the start notification, so those
            // steps run as one unit with respect to other holders of the same lock.
            delegate.lock.lock();
            try {
                delegate.this$0.startUp();
                // A null executorService throws here, and that throw goes to the catch below like
                // any other start failure.
                Objects.requireNonNull(delegate.executorService);
                delegate.runningTask = delegate.this$0.scheduler()
                        .schedule(delegate.this$0.delegate, delegate.executorService, delegate.task);
                delegate.notifyStarted();
            } catch (Throwable e) {
                Platform.restoreInterruptIfIsInterruptedException(e);
                // The failure is reported before the task is cancelled; runningTask is non-null
                // only if schedule had already returned, for example when notifyStarted was the
                // call that threw.
                delegate.notifyFailed(e);
                if (delegate.runningTask != null) {
                    delegate.runningTask.cancel();
                }
            } finally {
                // Unlock in finally so a failed start still releases the lock.
                delegate.lock.unlock();
            }
        } else if (i == 4) {
            MembershipGiftingAdapter.MembershipGiftingViewHolder.$r8$lambda$GrZfpOieFBFx8wXoBVdAX76qnUo((MembershipGiftingAdapter.MembershipGiftingViewHolder) this.f$0);
        } else {
            MemberTabFragment.$r8$lambda$zDAPBRiU5HDFNDl3zzQZl4fhSjQ((MemberTabFragment) this.f$0);
        }
    }
}
