/*
 * A Runnable that opens the onboarding screen with the given state on the currently tracked
 * activity. It asks the owning controller whether the intent resolves, and has the controller
 * report a non-fatal when it does not.
 */
package com.instabug.bug.onboardingbugreporting.utils

import com.instabug.bug.onboardingbugreporting.OnboardingActivity
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.defensiveLog
import com.instabug.library.util.threading.reportOOM

internal class ShowOnboardingTask(
    private val state: Int,
    private val owner: WelcomeMessageController
) : Runnable {
    override fun run() {
        try {
            val targetActivity = InstabugInternalTrackingDelegate.getInstance()?.targetActivity
            // A missing or finishing activity ends the run quietly, with no failure report.
            if (targetActivity != null && !targetActivity.isFinishing) {
                OnboardingActivity.createIntent(targetActivity, state).let { intent ->
                    if (owner.canResolveIntent(targetActivity, intent)) {
                        targetActivity.startActivity(intent)
                    } else {
                        owner.reportShowFailure(state)
                    }
                }
            }
        } catch (e: Throwable) {
            // Every throwable is swallowed after logging, and an OutOfMemoryError is also
            // reported.
            defensiveLog(e)
            (e as? OutOfMemoryError)?.let { reportOOM(it) }
        }
    }
}
