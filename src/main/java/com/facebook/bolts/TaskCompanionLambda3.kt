/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores an untyped
 * target and a selector, and run casts the target to the type that selector expects before acting
 * on it. Selectors 0 through 28 each have their own branch. Every other value, including
 * negatives, falls to the last branch, which drives an AbstractExecutionThreadService through
 * start-up, run and shut-down. A target whose type does not match the selector fails the cast with
 * ClassCastException before its branch does any work.
 */
package com.facebook.bolts

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.widget.EditText

import androidx.customview.widget.ViewDragHelper

import com.appsflyer.internal.`AFa1dSDK$$ExternalSyntheticLambda6`
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.StreamVolumeManager
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.analytics.`DefaultAnalyticsCollector$$ExternalSyntheticLambda6`
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.android.exoplayer2.drm.`DefaultDrmSessionManager$PreacquiredSessionReference`
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecCallback
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.`DownloadService$ForegroundNotificationUpdater`
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.animation.AnimatableView
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.internal.MultiViewUpdateListener
import com.google.android.material.internal.ToolbarUtils
import com.google.android.material.internal.ViewUtils
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.navigation.`DrawerLayoutUtils$1`
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchBarAnimationHelper
import com.google.android.material.search.`SearchBarAnimationHelper$1`
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.`SideSheetBehavior$StateSettlingTracker`
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.AbstractExecutionThreadService
import com.google.common.util.concurrent.`AbstractExecutionThreadService$1`

import io.branch.referral.Base64

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level

/** Runnable that performs one of several merged lambda bodies on [target], selected by [classId]. */
class `Task$Companion$$ExternalSyntheticLambda3`(
    val target: Any,
    val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> Task.Companion.`$r8$lambda$uoRtdt2OWqp6q4fWfL3JgUR3_Ds`(target as TaskCompletionSource<*>)
            1 -> ViewObserver.`$r8$lambda$LzWKQHtWGqdAD1Z3KXcN0uydh2g`(target as ViewObserver)
            2 -> CancellationTokenSource.`$r8$lambda$9ibORm9k2CgzJJ8DwyJ7fFkgmMI`(target as CancellationTokenSource)
            3 -> FacebookWebFallbackDialog.`$r8$lambda$v9EGjTJ8hS0baGhjnyMXvUVUBYI`(target as FacebookWebFallbackDialog)
            4 -> FetchedAppGateKeepersManager.`$r8$lambda$QLk1uRC5zOp3lOoJRRUTc1EUnj8`(target as FetchedAppGateKeepersManager.Callback)
            5 -> FetchedAppSettingsManager.`$r8$lambda$u4a9Xpp_loBTxaATKYEusSEGruY`(target as FetchedAppSettingsManager.FetchedAppSettingsCallback)
            // Unlike the other branches, this one expects an array of files as target rather than
            // a single object.
            6 -> FileLruCache.`$r8$lambda$oRNOLZE5fhlJjc7aSZVlPefyW2o`(target as Array<File>)
            7 -> FileLruCache.`$r8$lambda$1mFpuire3Oema3U_iB0B1BvmGr4`(target as FileLruCache)
            8 -> DeviceAuthDialog.`$r8$lambda$0M1tu_8dLQj6rMUDB6TIymicd0U`(target as DeviceAuthDialog)
            9 -> ToolTipPopup.`$r8$lambda$ZxYjOnRuQAz1jQYjj4yOcz_WGbY`(target as ToolTipPopup)
            10 -> {
                val initializer = target as WorkInitializer
                // The critical section wraps the same initializer with selector 20 and is run
                // through that initializer's own guard via runCriticalSection.
                val criticalSection = `AFa1dSDK$$ExternalSyntheticLambda6`(initializer, 20)
                initializer.guard.runCriticalSection(criticalSection)
            }
            11 -> (target as StreamVolumeManager).updateVolumeAndNotifyIfChanged()
            12 -> {
                val collector = target as DefaultAnalyticsCollector
                // The event time is taken from the current player media period, and that one time
                // object goes both to sendEvent and into the event's lambda holder with selector
                // 5.
                val time: AnalyticsListener.EventTime = collector.generateCurrentPlayerMediaPeriodEventTime()
                collector.sendEvent(time, 1028, `DefaultAnalyticsCollector$$ExternalSyntheticLambda6`(time, 5))
                // Listeners are released only after the event with id 1028 has been sent, so they
                // are still registered when it goes out.
                collector.listeners.release()
            }
            13 -> {
                val reference = target as `DefaultDrmSessionManager$PreacquiredSessionReference`
                // The isReleased flag makes this branch act once: a second run finds it true and
                // does nothing, so the session is not released twice.
                if (!reference.isReleased) {
                    val session: DrmSession? = reference.session
                    if (session != null) {
                        // A null session skips only the release; the reference is still removed
                        // and marked released below.
                        session.release(reference.eventDispatcher)
                    }
                    // The reference removes itself from its owning manager's
                    // preacquiredSessionReferences before it is flagged as released.
                    reference.`this$0`.preacquiredSessionReferences.remove(reference)
                    reference.isReleased = true
                }
            }
            14 -> (target as DefaultDrmSession).release(null)
            15 -> {
                val callback = target as AsynchronousMediaCodecCallback
                // All reads and writes of shutDown and pendingFlushCount happen under
                // callback.lock, and once shut down the decrement is skipped entirely.
                synchronized(callback.lock) {
                    if (!callback.shutDown) {
                        // Each run consumes one pending flush, and only the run that brings the
                        // count to exactly zero flushes. Example: 2 becomes 1 and nothing happens,
                        // the next run makes 0 and calls flushInternal, and a run starting from 0
                        // makes -1 and records an IllegalStateException.
                        val pendingFlushCount = --callback.pendingFlushCount
                        if (pendingFlushCount <= 0L) {
                            if (pendingFlushCount < 0L) {
                                callback.setInternalException(IllegalStateException())
                            } else {
                                callback.flushInternal()
                            }
                        }
                    }
                }
            }
            16 -> {
                val helper = target as DownloadHelper
                // The helper's callback passes through Assertions.checkNotNull and is then told
                // the helper is prepared, receiving the helper itself.
                Assertions.checkNotNull(helper.callback).onPrepared(helper)
            }
            17 -> (target as `DownloadService$ForegroundNotificationUpdater`).update()
            18 -> {
                // Reads a static constant of the class; the value itself is not used.
                val barHeightDp = DefaultTimeBar.DEFAULT_BAR_HEIGHT_DP
                (target as DefaultTimeBar).stopScrubbing(false)
            }
            19 -> {
                // Reads a static constant of the class; the value itself is not used.
                val showTimeoutMs = StyledPlayerControlView.DEFAULT_SHOW_TIMEOUT_MS
                (target as StyledPlayerControlView).updateProgress()
            }
            20 -> {
                val view = target as SphericalGLSurfaceView
                // The surface is read once and reused below, so the listeners and the release step
                // see the same instance.
                val surface: Surface? = view.surface
                if (surface != null) {
                    // Listeners are told the surface is being destroyed before it is released, so
                    // they receive it while it is still unreleased. The copy-on-write list lets
                    // iteration proceed even if listeners are added or removed meanwhile.
                    for (listener in view.videoSurfaceListeners as CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) {
                        listener.onVideoSurfaceDestroyed(surface)
                    }
                }
                val surfaceTexture: SurfaceTexture? = view.surfaceTexture
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Both fields are cleared last, so a repeated run finds them null and skips both
                // notifying and releasing.
                view.surfaceTexture = null
                view.surface = null
            }
            21 -> (target as CarouselLayoutManager).refreshKeylineState()
            22 -> ViewUtils.requestFocusAndShowKeyboard(target as EditText, false)
            23 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            24 -> {
                val bar = target as SearchBar
                val searchBarAnimationHelper: SearchBarAnimationHelper = bar.searchBarAnimationHelper
                // Every registered load-animation callback is told the animation starts before any
                // animator is built or started.
                val callbacks = searchBarAnimationHelper.onLoadAnimationCallbacks.iterator()
                while (callbacks.hasNext()) {
                    (callbacks.next() as SearchBar.OnLoadAnimationCallback).onAnimationStart()
                }
                val textView: View = bar.textView
                val centerView: View? = bar.centerView
                val secondaryActionMenuItemView: View? = ToolbarUtils.getSecondaryActionMenuItemView(bar)
                // The main set waits 250 ms, then fades the text view, and the secondary action
                // view if present, from alpha 0 to 1 over 250 ms with the linear interpolator.
                // Both views are therefore fully shown 500 ms after the set starts.
                val set = AnimatorSet()
                set.setStartDelay(250L)
                val textAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                textAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(textView))
                val interpolator: TimeInterpolator = AnimationUtils.LINEAR_INTERPOLATOR
                textAnimator.setInterpolator(interpolator)
                textAnimator.setDuration(250L)
                set.play(textAnimator)
                if (secondaryActionMenuItemView != null) {
                    val secondaryAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    secondaryAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(secondaryActionMenuItemView))
                    secondaryAnimator.setInterpolator(interpolator)
                    secondaryAnimator.setDuration(250L)
                    set.play(secondaryAnimator)
                }
                // The set gets the helper's listener and is stored as secondaryViewAnimator, so
                // the helper holds a reference to the set it is about to run.
                set.addListener(`SearchBarAnimationHelper$1`(searchBarAnimationHelper))
                searchBarAnimationHelper.secondaryViewAnimator = set
                // The fading views are set to alpha 0 now rather than when the set begins, so they
                // stay hidden through the 250 ms start delay.
                textView.setAlpha(0.0f)
                if (secondaryActionMenuItemView != null) {
                    secondaryActionMenuItemView.setAlpha(0.0f)
                }
                // Three cases decide what starts the main set. An AnimatableView center view
                // receives set::start through startAnimation. A plain center view runs its own
                // fade sequence first. With no center view, the set starts at once.
                if (centerView is AnimatableView) {
                    centerView.startAnimation(set::start)
                } else if (centerView != null) {
                    centerView.setAlpha(0.0f)
                    centerView.setVisibility(View.VISIBLE)
                    // Fade the center view in, then out again.
                    val fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    fadeInAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                    fadeInAnimator.setInterpolator(interpolator)
                    // With fade-in enabled, the center view waits 500 ms and fades in over 250 ms.
                    // When disabled, both values are 0, so it reaches full alpha immediately.
                    fadeInAnimator.setDuration(if (searchBarAnimationHelper.onLoadAnimationFadeInEnabled) 250L else 0L)
                    fadeInAnimator.setStartDelay(if (searchBarAnimationHelper.onLoadAnimationFadeInEnabled) 500L else 0L)
                    val fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                    fadeOutAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                    fadeOutAnimator.setInterpolator(interpolator)
                    fadeOutAnimator.setDuration(250L)
                    // Played one after the other with fade-in enabled, the steps are 500 + 250 ms
                    // for the fade-in, then 750 + 250 ms for the fade-out. The center view is
                    // hidden again about 1750 ms after start, or about 1000 ms when fade-in is
                    // disabled.
                    fadeOutAnimator.setStartDelay(750L)
                    val centerViewSet = AnimatorSet()
                    centerViewSet.playSequentially(fadeInAnimator, fadeOutAnimator)
                    searchBarAnimationHelper.defaultCenterViewAnimator = centerViewSet
                    // The listener built from centerView and the main set is attached, and the
                    // sequence is stored as defaultCenterViewAnimator before it starts.
                    centerViewSet.addListener(`DrawerLayoutUtils$1`(centerView, set))
                    centerViewSet.start()
                } else {
                    set.start()
                }
            }
            25 -> {
                val tracker = target as `SideSheetBehavior$StateSettlingTracker`
                // The posted flag is cleared first, so any later request to post this runnable
                // sees it as no longer pending.
                tracker.isContinueSettlingRunnablePosted = false
                val behavior = tracker.`this$0` as SideSheetBehavior<*>
                val viewDragHelper: ViewDragHelper? = behavior.viewDragHelper
                // While the drag helper still reports settling, settling continues toward the same
                // targetState. Once settling stops, or if there is no drag helper, the target
                // state is applied only when the behavior's state equals 2; otherwise the state is
                // left unchanged.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    tracker.continueSettlingToState(tracker.targetState)
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(tracker.targetState)
                }
            }
            26 -> (target as ClearTextEndIconDelegate).animateIcon(true)
            27 -> {
                val delegate = target as DropdownMenuEndIconDelegate
                // The popup's showing state is read once and written to both the end icon's
                // checked state and the dirty flag, so the two always agree.
                val popupShowing = delegate.autoCompleteTextView.isPopupShowing
                delegate.setEndIconChecked(popupShowing)
                delegate.dropdownPopupDirty = popupShowing
            }
            28 -> (target as TextInputLayout).editText.requestLayout()
            else -> {
                // The service is reached through the delegate's outer reference, and the delegate
                // is the object notified of each lifecycle change.
                val serviceDelegate = target as `AbstractExecutionThreadService$1`
                val service = serviceDelegate.`this$0` as AbstractExecutionThreadService
                // The lifecycle runs startUp, notifyStarted, run, shutDown and notifyStopped in
                // that order. When the delegate is no longer running right after start, run is
                // skipped, but shutDown and notifyStopped still follow.
                try {
                    service.startUp()
                    serviceDelegate.notifyStarted()
                    if (serviceDelegate.isRunning) {
                        try {
                            service.run()
                        } catch (e: Throwable) {
                            // A failure in run gets a best-effort shutDown. An Exception thrown by
                            // that shutDown is only logged at WARNING, so notifyFailed reports the
                            // original run failure.
                            Base64.restoreInterruptIfIsInterruptedException(e)
                            try {
                                service.shutDown()
                            } catch (e1: Exception) {
                                Base64.restoreInterruptIfIsInterruptedException(e1)
                                AbstractExecutionThreadService.logger.log(Level.WARNING,
                                    "Error while attempting to shut down the service after failure.", e1)
                            }
                            // Returning here keeps notifyStopped from being called after a failed
                            // run.
                            serviceDelegate.notifyFailed(e)
                            return
                        }
                    }
                    service.shutDown()
                    serviceDelegate.notifyStopped()
                } catch (e: Throwable) {
                    // As in the other catch blocks, the throwable is passed to
                    // Base64.restoreInterruptIfIsInterruptedException before the delegate is
                    // notified.
                    Base64.restoreInterruptIfIsInterruptedException(e)
                    serviceDelegate.notifyFailed(e)
                }
            }
        }
    }
}
