/*
 * Reacts to lifecycle events from whatever owner it is registered with: each ON_START reports
 * either a launch or a reopen, and ON_DESTROY clears the promotion repository's current promo
 * code. Launch versus reopen depends on this instance's firstStart flag, while first-open is read
 * from and cleared in DevicePrefs.
 */
package com.jalmevel.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.jalmevel.android.prefs.DevicePrefs
import com.jalmevel.android.repositories.PromotionRepositoryRefactored

import javax.inject.Inject

class AppLifecycleObserver @Inject constructor(
    private val appAnalyticsInteractor: AppAnalyticsInteractor,
    private val promotionRepository: PromotionRepositoryRefactored,
    private val devicePrefs: DevicePrefs
) : LifecycleEventObserver {

    var firstStart = true

    private fun reportFirstOpenIfNeeded() {
        if (devicePrefs.firstOpen) {
            appAnalyticsInteractor.onFirstOpen()
            // Cleared right after reporting so the first-open event is sent only once.
            devicePrefs.firstOpen = false
        }
    }

    private fun reportReopenEvent() {
        if (firstStart) {
            // Cleared before reporting, so every later ON_START on this instance takes the reopen
            // branch.
            firstStart = false

            // Runs before the launch event, so on the first start a first-open event comes first.
            reportFirstOpenIfNeeded()
            appAnalyticsInteractor.onAppLaunched()
        } else {
            appAnalyticsInteractor.onAppReopened()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> reportReopenEvent()
            Lifecycle.Event.ON_DESTROY -> promotionRepository.currentPromoCode = ""
            else -> {
                // nothing to do
            }
        }
    }
}
