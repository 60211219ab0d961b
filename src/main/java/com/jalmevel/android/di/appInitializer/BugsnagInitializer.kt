/*
 * Turns on Firebase Crashlytics collection and tags reports with the device repository's Firebase
 * user id, on an IO coroutine.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.repositories.DeviceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BugsnagInitializer
@Inject constructor(
	val accountManager: TNAccountManager,
	val deviceRepository: DeviceRepository
) : AppInitializer {
	override fun init(application: Application) {
		runBlocking {
			// This is launched in its own scope, so init returns without waiting for collection to
			// be enabled or the user id to be set.
			CoroutineScope(Dispatchers.IO).launch {
				FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
				FirebaseCrashlytics.getInstance().setUserId(deviceRepository.firebaseUserId)
			}
		}
	}
}
