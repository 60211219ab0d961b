package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.jalmevel.android.database.managers.CountryDataManager
import javax.inject.Inject

class CountryDataManagerInitializer
@Inject constructor() : AppInitializer {
	// The returned instance is discarded; the call only forces creation with the application
	// context.
	override fun init(application: Application) {
		/* Hack to preload the CountryDataManager onto the Application scope. */
		CountryDataManager.getInstance(application)
	}
}
