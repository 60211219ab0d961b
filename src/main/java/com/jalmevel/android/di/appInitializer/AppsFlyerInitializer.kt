/*
 * Starts the AppsFlyer SDK on an IO coroutine and records an attribution deep link for the
 * frontend. The conversion listener passed to init receives the conversion data, and
 * setFirstLaunchDeepLink filters that data before storing it through AccountRepository.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import android.os.Looper
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.legacy.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class AppsFlyerInitializer
@Inject constructor(
    private val accountRepository: AccountRepository,
    private val deviceRepository: DeviceRepository
) : AppInitializer {
	override fun init(application: Application) {
		runBlocking {
			// The job belongs to a new scope rather than to runBlocking, so runBlocking returns
			// without waiting, and the SDK setup finishes after init has returned.
			CoroutineScope(Dispatchers.IO).launch {
				Timber.i(" ~duration is on main thread? ${Looper.myLooper() == Looper.getMainLooper()}")
				// init AppFlyer sdk
				AppsFlyerLib.getInstance().init(
					AF_DEV_KEY,
					conversionDataListener,
					application.applicationContext
				)

				// start tracking AppFlyer stats
				AppsFlyerLib.getInstance().start(application)
				AppsFlyerLib.getInstance().setAppInviteOneLink("F720")
			}
		}
	}

	private val conversionDataListener = object : AppsFlyerConversionListener {
		override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
			setFirstLaunchDeepLink(conversionData)
		}

		override fun onConversionDataFail(errorMessage: String) {
		}

		override fun onAppOpenAttribution(conversionData: MutableMap<String, String>) {
		}

		override fun onAttributionFailure(errorMessage: String) {
		}
	}

	private fun setFirstLaunchDeepLink(conversionData: Map<String, Any>) {
		// Only a Boolean true counts here; a missing key or any other value, such as the string
		// "true", gives false.
		val isFirstLaunch = conversionData.entries.firstOrNull {
			it.key == "is_first_launch"
		}?.value == true

		val deepLink = conversionData.entries.firstOrNull {
			it.key == "af_dp"
		}?.value?.toString() ?: ""

		val isDeeplinkSignificantToFrontend = deepLink.contains("promocode") ||
			deepLink.contains("raf") ||
			deepLink.contains("addcreditpack") ||
			deepLink.contains("membershipoffer") || isFirstLaunch

		// only persist deep links that are relevant to the frontend or arrive on first launch
		accountRepository.setDeepLink(if (isDeeplinkSignificantToFrontend) deepLink else "")
	}

	companion object {
		const val AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
	}
}
