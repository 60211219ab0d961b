/*
 * Calls TNTemplateManager.getInstance with the application and discards the result, so its only
 * effect is whatever that first call does.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.jalmevel.android.database.managers.TNTemplateManager
import javax.inject.Inject

class TnTemplateManagerInitializer @Inject constructor() : AppInitializer {
    override fun init(application: Application) {
        TNTemplateManager.getInstance(application)
    }
}
