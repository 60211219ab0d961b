package com.jalmevel.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.google.gson.JsonObject
import com.jalmevel.android.objecttypes.account.AccountData
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** What the app's tests share: the application under test, idling its main thread, and a signed-in user. */
object TestApp {

    val app: ApplicationController
        get() = RuntimeEnvironment.getApplication() as ApplicationController

    /** Lets background threads answer (they call the backend stand-in) and runs what they post to the main thread. */
    fun idle(rounds: Int = 5) = repeat(rounds) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }

    /** The next screen that the activity starts, once its background work has answered; null if it starts none. */
    fun nextStarted(activity: Activity): Intent? {
        repeat(200) {
            idle(1)
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }

    /** Opens an account at the backend and signs in to it through the app's own account repository. */
    fun signIn(backend: BackendServer, email: String, firstName: String? = "Ada", lastName: String? = "Lovelace") {
        val account = JsonObject().apply {
            addProperty("email", email)
            addProperty("password", "secret1")
            addProperty("firstName", firstName)
            addProperty("lastName", lastName)
        }
        backend.call("POST", "/user/signup", null, account.toString())
        val signIn = app.accountRepository.signIn(AccountData(email, "secret1")).test()
        while (signIn.valueCount() == 0 && signIn.errorCount() == 0) idle() // the device registration answers on the main thread
        app.accountRepository.saveUserDetails(signIn.values().single().dataResult!!)
    }
}
