/*
 * Initialises the Fresco image library with the application context, which Fresco needs before its
 * views are used.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import javax.inject.Inject

class FrescoInitializer @Inject constructor() : AppInitializer {
    override fun init(application: Application) {
        Fresco.initialize(application.applicationContext)
    }
}
