/*
 * Initialises the Places SDK with the key from the google_api_key string resource. The call is
 * skipped when Places is already initialised, so repeated init calls have no effect.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.google.android.libraries.places.api.Places
import com.jalmevel.android.R
import javax.inject.Inject

class GooglePlacesInitializer @Inject constructor() : AppInitializer {

    override fun init(application: Application) {
        if (!Places.isInitialized()) {
            Places.initialize(
                application.applicationContext,
                application.applicationContext.getString(R.string.google_api_key)
            )
        }
    }
}
