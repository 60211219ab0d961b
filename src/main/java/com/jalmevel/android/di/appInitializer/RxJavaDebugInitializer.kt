/*
 * Enables RxJava 2 assembly tracking for the com.jalmevel.android package and sets a global RxJava
 * error handler.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.akaita.java.rxjava2debug.RxJava2Debug
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

class RxJavaDebugInitializer @Inject constructor() : AppInitializer {

    override fun init(application: Application) {
        RxJava2Debug.enableRxJava2AssemblyTracking(arrayOf("com.jalmevel.android"))
        // Without a handler, undeliverable errors go to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(RxV2ErrorHandler())
    }
}
