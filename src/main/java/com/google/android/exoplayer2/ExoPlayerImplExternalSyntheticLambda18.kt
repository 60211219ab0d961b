/*
 * Holds two values and a classId. As a listener event, classId 0 reports track groups and a
 * TrackSelectionArray, and any other id sends a device-info change to an AnalyticsListener. As a
 * critical section it asks an Uploader's event store whether a transport context has pending
 * events.
 */
package com.google.android.exoplayer2

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.ListenerSet

// Two captured values shared by several unrelated callback interfaces; classId picks the listener event.
class ExoPlayerImplExternalSyntheticLambda18 : SynchronizationGuard.CriticalSection<Any>, ListenerSet.Event<Any> {

    val classId: Int

    val `f$0`: Any
    val `f$1`: Any

    /**
     * The arguments take classId first and then the two values, unlike the classes here whose
     * constructor takes the value before the id.
     */
    constructor(obj2:Int, obj:Any, extra:Any) : super()
    {
        classId = obj2
        `f$0` = obj
        `f$1` = extra
    }

    override fun invoke(obj: Any) {
        when(classId)
        {
            0 -> (obj as Player.Listener).onTracksChanged((this.`f$0` as PlaybackInfo).trackGroups, this.`f$1` as TrackSelectionArray)
            else -> (obj as AnalyticsListener).onDeviceInfoChanged(this.`f$0` as AnalyticsListener.EventTime, this.`f$1` as DeviceInfo)
        }
    }

    override fun execute():Any
    {
        return (this.`f$0` as Uploader).eventStore.hasPendingEventsFor((this.`f$1` as TransportContext))
    }
}
