package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.stripe.android.PaymentConfiguration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class StripeInitializer @Inject constructor(): AppInitializer {

    override fun init(application: Application) {
        runBlocking {
            // Runs on the IO dispatcher as a child of runBlocking, so runBlocking waits until init
            // finishes.
            launch(Dispatchers.IO) {
                PaymentConfiguration.init(application, "YOUR_STRIPE_PUBLISHABLE_KEY")
            }
        }
    }
}
