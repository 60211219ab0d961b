/*
 * Refer-a-friend repository. URLs and the seen-popup flag are persisted through ReferFriendPrefs,
 * and the network calls are forwarded unchanged to ReferFriendHttp as suspend functions that
 * return nullable Data. Feature flags fetched through FeatureFlagWrapperFactory decide whether the
 * RAF UI and its auto popup are shown. The popup decision combines the ReferFriendAutoPopup flag
 * with seenReferFriendPopUp, so code that shows the popup must set that property for a Once
 * setting to stop showing it.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiGetDashboardUrlRequest
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiGetRAFOfferRequest
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiGetReferrerFinderUrlRequest
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiMentionMeRecordOrderRequest
import com.jalmevel.android.modules.network.data.responses.raf.ApiMentionMeUrlResponse
import com.jalmevel.android.modules.network.data.responses.raf.ApiRAFOfferResponse
import com.jalmevel.android.modules.network.http.ReferFriendHttp
import com.jalmevel.android.prefs.ReferFriendPrefs

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReferFriendRepository @Inject constructor(
    private val http: ReferFriendHttp,
    private val prefs: ReferFriendPrefs,
) {
    var rafDashboardUrl: String
        get() = prefs.rafDashboardUrl
        set(value) { prefs.rafDashboardUrl = value }

    var rafOfferUrl: String
        get() = prefs.rafOfferUrl
        set(value) { prefs.rafOfferUrl = value }

    /**
     * shouldShowRAFAutoPopUp reads this only when the flag state is Once.
     */
    var seenReferFriendPopUp: Boolean
        get() = prefs.seenRAFPopup
        set(value) { prefs.seenRAFPopup = value }

    suspend fun getReferrerDashboard(dashboardUrlRequest: ApiGetDashboardUrlRequest): Data<ApiMentionMeUrlResponse>? {
        return http.getReferrerDashboardUrl(dashboardUrlRequest)
    }

    suspend fun getReferrerFinderUrl(rafOfferRequest: ApiGetReferrerFinderUrlRequest): Data<ApiMentionMeUrlResponse>? {
        return http.getReferrerFinderUrl(rafOfferRequest)
    }

    suspend fun reportOrder(recordOrderRequest: ApiMentionMeRecordOrderRequest): Data<out Any>? {
        return http.recordOrder(recordOrderRequest)
    }

    suspend fun getRAFOfferFromApi(rafOfferRequest: ApiGetRAFOfferRequest): Data<ApiRAFOfferResponse>? {
        return http.getRAFOffer(rafOfferRequest)
    }

    /**
     * Reads the ReferFriendUiElements flag and passes its default and type to the wrapper.
     */
    suspend fun shouldShowRAF(): Boolean {
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant(
            FeatureFlags.ReferFriendUiElements.key,
            FeatureFlags.ReferFriendUiElements.default,
            FeatureFlags.ReferFriendUiElements.type
        )
    }

    suspend fun shouldShowRAFAutoPopUp(): Boolean {
        // The when is exhaustive over the sealed class, so adding a state forces a new branch
        // here.
        return when (getRAFAutoPopUpState()) {
            // Once shows the popup only until seenReferFriendPopUp becomes true.
            RAFAutoPopUPState.Once -> !seenReferFriendPopUp
            RAFAutoPopUPState.Always -> true
            RAFAutoPopUPState.Never -> false
        }
    }

    /**
     * A null string variant falls back to the flag's default before parsing, and unknown strings
     * then map to Never.
     */
    private suspend fun getRAFAutoPopUpState(): RAFAutoPopUPState {
        return RAFAutoPopUPState.fromString(
            FeatureFlagWrapperFactory.getWrapper().getStringVariant(
                FeatureFlags.ReferFriendAutoPopup.key,
                FeatureFlags.ReferFriendAutoPopup.default,
                FeatureFlags.ReferFriendAutoPopup.type
            ) ?: FeatureFlags.ReferFriendAutoPopup.default
        )
    }
}
