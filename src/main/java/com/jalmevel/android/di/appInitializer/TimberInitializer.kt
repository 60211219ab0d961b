/*
 * Implements AppInitializer with an empty init, so running it changes nothing.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import javax.inject.Inject

class TimberInitializer @Inject constructor(): AppInitializer {
    override fun init(application: Application) {}
}
