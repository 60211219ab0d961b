/*
 * Receives the share-chooser callback for an invite, injects itself through a Hilt entry point,
 * reads which app the user picked and reports it as an analytics event.
 */
package com.jalmevel.android.ui.referfriend

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.referfriend.InviteScreenShareOptionChosenAnalyticsReport
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

/**
 * The chosen component is only delivered to a receiver like this from API 22 on.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class ReferFriendShareReceiver : BroadcastReceiver() {

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    /**
     * Gives this receiver, which Hilt does not construct, field injection from the singleton
     * component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(receiver: ReferFriendShareReceiver)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Injected on delivery, as Hilt's receivers are: a receiver listed in the manifest can be
        // built before the application's onCreate has run.
        EntryPoints.get(ApplicationController.instance, Injector::class.java).inject(this)
        // A null intent, missing extras or a value that is not a ComponentName all yield null, and
        // the event is still reported with a null package name.
        val clickedComponent = intent
            ?.extras
            ?.get(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
        val packageName = clickedComponent?.packageName
        val event = InviteScreenShareOptionChosenAnalyticsReport(packageName)
        analyticsRepository.reportAnalyticsEvent(event)
    }

}
