/*
 * Decides when and whether to show the onboarding welcome message. scheduleAutoShow posts a
 * delayed call to showOnboarding with the stored state. showOnboarding rejects a disabled SDK,
 * state 2, or invocation events that amount only to NONE. It then presents ShowOnboardingTask at
 * once or waits on core SDK events. Both waiting paths share one subscription field, so only one
 * wait is pending, and it is disposed once handled.
 */
package com.instabug.bug.onboardingbugreporting.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.instabug.bug.invocation.InvocationManager
import com.instabug.bug.settings.BugSettings
import com.instabug.library.Instabug
import com.instabug.library.PresentationManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.atomic.AtomicBoolean

internal class WelcomeMessageController(
    private val settingsManager: SettingsManager = SettingsManager.getInstance(),
    private val invocationManager: InvocationManager = InvocationManager.getInstance(),
    private val bugSettings: BugSettings = BugSettings.getInstance()
) : WelcomeMessageHandler {

    /**
     * Non-null while an event wait is pending; only a null value lets showOnboarding start a new
     * wait.
     */
    private var subscription: IBGDisposable? = null

    private fun clearSubscription() {
        subscription?.dispose()
        subscription = null
    }

    internal fun reportShowFailure(state: Int) {
        // The exception is created only to carry a message, which is the literal text
        // OnboardingActivity; for state 1 the report ends "state: 1 due to error at:
        // OnboardingActivity".
        ActivityNotFoundException("OnboardingActivity").let {
            IBGDiagnostics.reportNonFatal(
                it,
                "Failed to show welcome message with state: $state\ndue to error at: \n${it.message.orEmpty()}"
            )
        }
    }

    /**
     * Returns false when the package manager is null or no activity matches. API 33 and newer need
     * the ResolveInfoFlags overload, while older versions use the int flags form.
     */
    internal fun canResolveIntent(activity: Activity, intent: Intent): Boolean {
        val packageManager = activity.packageManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager?.resolveActivity(
                intent,
                PackageManager.ResolveInfoFlags.of(0L)
            ) ?: return false
        } else {
            packageManager?.resolveActivity(intent, 0)
                ?: return false
        }
        return true
    }

    override fun scheduleAutoShow() {
        val shouldAutoShowOnboarding = settingsManager.shouldAutoShowOnboarding()
        InstabugSDKLogger.v(
            "IBG-BR",
            ("Checking if should show welcome message, \n                    Should show $shouldAutoShowOnboarding, \n                    Welcome message state ${bugSettings.getWelcomeMessageState()}").trimIndent()
        )
        if (shouldAutoShowOnboarding) {
            // Posts on the calling thread's looper, or on the main looper when that thread has
            // none.
            val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
            handler.postDelayed({
                // The state is read after the ten-second delay, so any change made during the wait
                // is used.
                showOnboarding(bugSettings.getWelcomeMessageState())
            }, DELAY)
        }
    }

    override fun showOnboarding(state: Int) {
        if (!Instabug.isEnabled()) {
            InstabugSDKLogger.e("IBG-BR", "Cannot show intro message while SDK is Disabled")
            return
        }
        // 2 is the disabled welcome message state
        if (state == 2) {
            InstabugSDKLogger.e("IBG-BR", "Cannot show onboarding message while WelcomeMessageState is DISABLED")
            return
        }

        // Passes only when the list is non-empty and is not exactly [NONE]. For example, [NONE,
        // SHAKE] passes, while null, empty or [NONE] log an error and return.
        invocationManager.invocationEvents.takeIf { events ->
            !events.isNullOrEmpty()
        }?.takeIf { events ->
            events.size != 1 || events.first() != InstabugInvocationEvent.NONE
        } ?: run {
            InstabugSDKLogger.e("IBG-BR", "Cannot show onboarding message while invocation event is NONE")
            return
        }

        // If the app is in the background, wait for a session event. Any session event ends the
        // wait, but the message is shown only on SessionStarted when the foreground is free.
        if (!InstabugCore.isAppOnForeground() && subscription == null) {
            subscription = IBGCoreEventSubscriber.subscribe { event ->
                if (event.type == "session") {
                    if (event is IBGSdkCoreEvent.Session.SessionStarted) {
                        if (!InstabugCore.isForegroundBusy()) {
                            PresentationManager.getInstance()?.show(ShowOnboardingTask(state, this))
                        }
                    }
                    clearSubscription()
                }
            }
        } else if (InstabugCore.isForegroundNotBusy()) {
            PresentationManager.getInstance()?.show(ShowOnboardingTask(state, this))
        } else if (subscription == null) {
            // Prevents a double show if several ForegroundAvailable events each queue a
            // main-thread task before the subscription is cleared.
            val shown = AtomicBoolean(false)
            subscription = IBGCoreEventSubscriber.subscribe { sdkCoreEvent ->
                if (sdkCoreEvent is IBGSdkCoreEvent.ForegroundAvailable) {
                    // Busyness is checked again one second after the event. If the foreground is
                    // still busy, the subscription stays, and a later ForegroundAvailable retries.
                    PoolProvider.postDelayedTask(
                        {
                            if (!InstabugCore.isForegroundBusy()) {
                                PoolProvider.postMainThreadTask {
                                    if (shown.compareAndSet(false, true)) {
                                        PresentationManager.getInstance()?.show(ShowOnboardingTask(state, this))
                                        clearSubscription()
                                    }
                                }
                            }
                        },
                        1000
                    )
                }
            }
        }
    }

    companion object {
        private const val DELAY: Long = 10000
    }
}
