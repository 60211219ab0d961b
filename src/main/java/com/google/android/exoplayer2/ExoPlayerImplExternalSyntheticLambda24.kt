/*
 * Holds one untyped value and a `$r8$classId` number and serves three callback interfaces by
 * casting that value as each needs. execute reschedules work for every active transport context.
 * invoke dispatches either a seek-start analytics event or new track selection parameters.
 * onBackClick hands a toolbar back press to one of two activities. The value's runtime type must
 * match the method called, or the cast throws.
 */
package com.google.android.exoplayer2

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.ListenerSet
import com.jalmevel.android.ui.nested_panels.NestedPanelsActivity
import com.jalmevel.android.ui.permissions.PermissionsActivity
import com.jalmevel.android.views.Toolbar

class ExoPlayerImplExternalSyntheticLambda24(@JvmField val `f$0`: Any?, @JvmField val `$r8$classId`: Int) :
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any>,
    Toolbar.OnBackClickListener {
    /**
     * Runs as a SynchronizationGuard critical section and returns null. It loads all active
     * TransportContexts from the store and passes each one, with 1, to the WorkInitializer's
     * scheduler. An empty store schedules nothing.
     */
    override fun execute(): Any? {
        val workInitializer = `f$0` as WorkInitializer
        val store = workInitializer.store
        val activeContexts = store.loadActiveContexts()
        val iterator = activeContexts.iterator()
        while (iterator.hasNext()) {
            val context = iterator.next() as TransportContext?
            workInitializer.scheduler.schedule(context, 1)
        }
        return null
    }

    /**
     * `$r8$classId` 0 treats the value as TrackSelectionParameters for a Player.Listener. Any
     * other number treats it as an AnalyticsListener EventTime and reports a seek start.
     */
    override fun invoke(listener: Any) {
        if (0 != this.`$r8$classId`) {
            val eventTime = `f$0` as AnalyticsListener.EventTime
            (listener as AnalyticsListener).onSeekStarted(eventTime)
            return
        }
        val trackSelectionParameters = `f$0` as TrackSelectionParameters
        (listener as Player.Listener).onTrackSelectionParametersChanged(
            trackSelectionParameters
        )
    }

    /**
     * Only `$r8$classId` 3 goes to NestedPanelsActivity. Every other number goes to
     * PermissionsActivity, where the cast value may be null.
     */
    override fun onBackClick() {
        if (3 == this.`$r8$classId`) {
            NestedPanelsActivity.handleBackClick(`f$0` as NestedPanelsActivity)
            return
        }
        PermissionsActivity.handleBackClick(`f$0` as PermissionsActivity?)
    }
}
