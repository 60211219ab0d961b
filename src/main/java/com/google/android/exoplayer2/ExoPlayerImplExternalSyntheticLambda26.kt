/*
 * Stores one untyped value and a `$r8$classId`. As a ListenerSet event, it reports either the
 * player's available commands or a DRM-keys-restored analytics event. As a FragmentResultListener,
 * it forwards fragment results to UserProfileCoordinator.
 */
package com.google.android.exoplayer2

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.jalmevel.android.ui.address_book.user_profiles.navigation.UserProfileCoordinator

class ExoPlayerImplExternalSyntheticLambda26(@JvmField val `f$0`: Any?, @JvmField val `$r8$classId`: Int) :
    ListenerSet.Event<Any>,
    FragmentResultListener {
    /**
     * `$r8$classId` 0 reads availableCommands from the ExoPlayerImpl at dispatch time. Any other
     * number treats the value as an EventTime.
     */
    override fun invoke(listener: Any) {
        if (0 != this.`$r8$classId`) {
            val eventTime = `f$0` as AnalyticsListener.EventTime
            (listener as AnalyticsListener).onDrmKeysRestored(eventTime)
            return
        }
        (listener as Player.Listener).onAvailableCommandsChanged((`f$0` as ExoPlayerImpl).availableCommands)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle?) {
        UserProfileCoordinator.handleFragmentResult(
            `f$0` as UserProfileCoordinator.ResultReceiver,
            requestKey,
            result
        )
    }
}
