/*
 * Wraps the RestApi device calls in RxJava Singles and turns each raw response into Data with
 * Data.evaluate, using DeviceResponse as the target type. Registration does more on success: it
 * stores the returned token in TokenPrefs and passes it to the feature-flag wrapper as the Device
 * identity. Updates are sent as a patch body holding one replace operation for each argument that
 * is not null.
 */
package com.jalmevel.android.modules.network.http

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.TrafficType
import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.entities.device.ApiDevice
import com.jalmevel.android.modules.network.data.requests.ApiPatchRequestBody
import com.jalmevel.android.modules.network.data.responses.device.DeviceResponse
import com.jalmevel.android.modules.network.prefs.TokenPrefs

import io.reactivex.Single

import javax.inject.Inject

class DeviceHttp @Inject constructor(
    private val api: RestApi,
    private val tokenPrefs: TokenPrefs
) {
    private fun saveDeviceToken(token: String?) {
        // A null token leaves the device token already stored in TokenPrefs unchanged.
        token?.let { tokenPrefs.deviceToken = it }
    }

    fun getDevice(): Single<Data<DeviceResponse>> {
        return api.getDevice().map { response -> Data.evaluate(response, DeviceResponse::class) }
    }

    fun registerDevice(device: ApiDevice): Single<Data<DeviceResponse>> {
        return api.registerDevice(device).map { response -> Data.evaluate(response, DeviceResponse::class) }
            .map { data ->
                // On success, store the device token and use it as the feature-flag identity
                if (data is Data.Success) {
                    // These side effects run inside map, so they happen only when the Single is
                    // subscribed, and they finish before the Data reaches the subscriber.
                    saveDeviceToken(data.result.token)
                    // A response without a token saves nothing, yet it still sets an identity by
                    // falling back to an empty string.
                    FeatureFlagWrapperFactory.getWrapper().setIdentity(data.result.token ?: "", TrafficType.Device)
                }
                // The Data is returned unchanged, so an error result passes through with no side
                // effects.
                data
            }
    }

    fun updateDeviceInfo(
        versionName: String? = null,
        utmSource: String? = null,
        utmCampaign: String? = null
    ) : Single<Data<DeviceResponse>>{
        val ops = ApiPatchRequestBody()
        // For example, versionName = "2.1" alone gives a body with one replace operation on
        // /appVersion. With every argument null, the body holds no operations and is still sent.
        versionName?.let { ops.addReplaceOperation("/appVersion", it) }
        utmSource?.let { ops.addReplaceOperation("/utmSource", it) }
        utmCampaign?.let { ops.addReplaceOperation("/utmCampaign", it) }
        return api.updateDevice(ops).map { response -> Data.evaluate(response, DeviceResponse::class) }
    }

}
