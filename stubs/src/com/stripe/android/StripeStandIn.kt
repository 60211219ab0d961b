// Part of the stand-in for Stripe Android (com.stripe:stripe-android, not served). Stripe itself cannot
// be reached: a setup intent is confirmed at the app's backend stand-in, whose URL the system property
// jalmevel.backend.url names, and only after a test has said the user pays. Results reach the app on
// the main thread, as the real SDK's activity results do.
package com.stripe.android

import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

internal object StripeStandIn {
    private val main = Handler(Looper.getMainLooper())

    /** POSTs the confirmation of the setup intent, off the main thread, and hands back null or the error. */
    fun confirmSetupIntent(clientSecret: String, paymentMethodType: String, done: (Throwable?) -> Unit) {
        Thread {
            val error = try {
                val base = System.getProperty("jalmevel.backend.url") ?: throw IOException("No backend URL set")
                val id = clientSecret.substringBefore("_secret_")
                val body = "client_secret=" + URLEncoder.encode(clientSecret, "UTF-8") +
                    "&" + URLEncoder.encode("payment_method_data[type]", "UTF-8") + "=" + paymentMethodType
                val connection = URL("$base/v1/setup_intents/$id/confirm").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(body.toByteArray()) }
                val code = connection.responseCode
                connection.disconnect()
                if (code / 100 == 2) null else IOException("Setup intent confirmation failed with HTTP $code")
            } catch (e: IOException) {
                e
            }
            main.post { done(error) }
        }.start()
    }

    fun post(block: () -> Unit) {
        main.post(block)
    }
}
