/*
 * Creates the push connector at startup with delivery receipts on, debug logs off and the
 * push_icon icon. Each deeplink the connector reports is passed first to
 * accountRepository.invokeDeeplink and then to debuggingAnalyticsInteractor.deeplinkFetched. The
 * listener's second argument is ignored.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.utils.DebugingAnalyticsInteractor
import ie.nordavex.extremepush.PushConnector
import javax.inject.Inject

class XtremePushInitializer @Inject constructor(
    private val accountRepository: AccountRepositoryRefactored,
    private val debuggingAnalyticsInteractor: DebugingAnalyticsInteractor
) : AppInitializer {

    override fun init(application: Application) {
        PushConnector.Builder(
            "YOUR_XTREMEPUSH_APP_KEY",
            "YOUR_GOOGLE_PROJECT_NUMBER"
        ).setDeeplinkListener { deeplink, _ -> handleDeeplink(deeplink) }
            .setIcon("push_icon")
            .setDeliveryReceiptsEnabled(true)
            .turnOnDebugLogs(false)
            .create(application)
    }

    private fun handleDeeplink(deeplink: String) {
        accountRepository.invokeDeeplink(deeplink)
        debuggingAnalyticsInteractor.deeplinkFetched(deeplink)
    }
}
