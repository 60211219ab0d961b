/*
 * Initialises the feature-flag wrapper with whichever user and device identities are known, then
 * runs the app's start-up feature-flagged data setup from the wrapper's callback.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.TrafficType
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.DeviceRepository
import javax.inject.Inject
import timber.log.Timber

class FeatureFlaggingInitializer
@Inject constructor(
	private val deviceRepository: DeviceRepository,
	private val accountRepositoryRefactored: AccountRepositoryRefactored
) : AppInitializer {

	// Guards the callback per instance: it is set to true after the first
	// initStartUpFeatureFlaggedData call, so later callbacks on the same instance only log.
	var initialisedAttributes = false

	override fun init(application: Application) {
		// Only non-empty ids are put in the map, so with no user uuid and no device token the
		// wrapper receives an empty map.
		val trafficIdentity = mutableMapOf<TrafficType, String>()
		if (accountRepositoryRefactored.getUserUuid().isNotEmpty()) trafficIdentity[TrafficType.User] = accountRepositoryRefactored.getUserUuid()
		if (deviceRepository.deviceServerToken.isNotEmpty()) trafficIdentity[TrafficType.Device] = deviceRepository.deviceServerToken

		FeatureFlagWrapperFactory.getWrapper().initialise(
			application,
			"YOUR_SPLIT_API_KEY",
			trafficIdentity
		) {
			// start-up feature flagged data is only initialised once
			if (initialisedAttributes) {
				Timber.i("FeatureFlaggingInitializer attributes: already initialised")
			} else {
				ApplicationController.getInstance().initStartUpFeatureFlaggedData()
				initialisedAttributes = true
			}
		}
	}
}
