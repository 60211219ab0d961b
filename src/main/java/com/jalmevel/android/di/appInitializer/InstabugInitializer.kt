/*
 * Starts Instabug with a device shake as its only invocation event, then adjusts its UI: no
 * welcome message, not fullscreen, and a theme whose primary colour comes from the tn_purple
 * resource. Crash reporting is switched off last.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import androidx.core.content.ContextCompat
import com.instabug.crash.CrashReporting
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.model.IBGTheme
import com.instabug.library.ui.onboarding.WelcomeMessage
import com.jalmevel.android.R
import javax.inject.Inject

class InstabugInitializer @Inject constructor() : AppInitializer {


    override fun init(application: Application) {
        Instabug
            .Builder(application, "YOUR_INSTABUG_APP_TOKEN")
            .setInvocationEvents(InstabugInvocationEvent.SHAKE)
            .build()
        Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED)
        Instabug.setFullscreen(false)
        // ContextCompat.getColor resolves the colour resource id to an ARGB int.
        Instabug.setTheme(
            IBGTheme
                .Builder()
                .setPrimaryColor(
                    ContextCompat.getColor(
                        application.applicationContext,
                        R.color.tn_purple
                    )
                )
                .build()
        )
        CrashReporting.setState(Feature.State.DISABLED)
    }
}
