/*
 * Starts the Dortatix SDK at app startup with the application and a config built from the
 * credentials constant below.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.dortatix.android.Dortatix
import com.dortatix.android.DortatixConfig
import javax.inject.Inject

class DortatixInitializer @Inject constructor() : AppInitializer {

    override fun init(application: Application) {
        Dortatix
            .initialize(
                application,
                DortatixConfig
                    .Builder(DORTATIX_CREDENTIALS, null)
                    .build()
            )
    }

    companion object {
        /**
         * Credentials passed as the first argument to the config builder; its second argument is
         * left null.
         */
        private const val DORTATIX_CREDENTIALS = "YOUR_DORTATIX_CREDENTIALS"
    }
}
