/*
 * A deprecated initializer whose init does nothing; the SDK it is named for needs no call here.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import javax.inject.Inject

@Deprecated("Facebook SDK is auto initialised now")
class FacebookInitalizer
@Inject constructor() : AppInitializer {
	override fun init(application: Application) {
	}
}
