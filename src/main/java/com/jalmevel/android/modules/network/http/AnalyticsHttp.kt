package com.jalmevel.android.modules.network.http

import android.content.Context
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.data.entities.analytics.ApiAnalyticEvents
import com.jalmevel.android.modules.network.prefs.UserPrefs
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject

class AnalyticsHttp @Inject constructor(
    private val api: RestApi,
    private val userPrefs: UserPrefs,
    private val context: Context
) {

    fun isInternetAvailable(): Boolean =
        NetworkUtils.isNetworkAvailable(context)

    // The events are not sent; the result only tells whether they were blocked or the device is offline.
    fun reportEvents(events: ApiAnalyticEvents): Single<Boolean> {
        // Both the blocked case and the offline case return true, so a caller cannot tell them
        // apart from the result.
        if (shouldBlockEvent()) {
            return Single.just(true)
        } else {
            if (!isInternetAvailable()) {
                return Single.just(true)
            } else {
                // False only when the account is not blocked and the device is online.
                return Single.just(false)
            }
        }
    }

    // Events from internal company accounts are not reported.
    fun shouldBlockEvent(): Boolean {
        // Lowercased so the match ignores case. contains() matches anywhere in the address, not
        // only after the @.
        val email = userPrefs.getEmail().lowercase(Locale.getDefault())

        return email.contains("company.example") || email.contains("company-in.example")
    }
}
