/*
 * Builds the POST request for an early crash, using the crash JSON itself as the body. The app
 * token is read from the JSON and otherwise from settings; with no token there is no request. The
 * feature-flag entries in the JSON are then rewritten in place according to the flags provider's
 * mode. This means the caller's JSONObject is changed by create.
 */
package com.instabug.early_crash.network

import com.instabug.commons.logging.logError
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.featuresflags.HelperMethods
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.featuresflags.mappers.featuresFlagsAsJson
import com.instabug.library.networkv2.request.AppTokenProvider
import com.instabug.library.networkv2.request.Request
import com.instabug.library.settings.SettingsManager
import org.json.JSONArray
import org.json.JSONObject

internal class EarlyCrashRequestFactory(private val settingsManager: SettingsManager) : ParameterizedFactory<JSONObject, Request?> {
    override fun create(type: JSONObject): Request? {
        // getString throws when "application_token" is absent or null. runCatching turns that into
        // null, so the stored early app token is used instead.
        val appToken = runCatching { type.getString("application_token") }.getOrNull()
            ?: settingsManager.earlyAppToken
        // If both sources give no token, an error is logged and create returns null, meaning
        // nothing is sent.
        val tokenProvider = appToken?.let {
            StaticAppTokenProvider(it)
        } ?: run {
            logError("Early crash request factory cannot resolve Instabug SDK app token")
            null
        }

        return tokenProvider?.let {
            // Failures while reshaping the feature flags are ignored; the request is built either way
            runCatching {
                // Every branch edits the caller's JSON directly. Any exception, such as a missing
                // "ff" array in the second branch, aborts the reshaping only. The body is then
                // sent with whatever edits were already made.
                when (FeaturesFlagServiceLocator.getFeaturesFlagsConfigsProvider().mode) {
                    // The flags are dropped from the body entirely.
                    0 -> type.remove(KEY_FEATURES_FLAG)
                    1 -> {
                        // getJSONArray throws when "ff" is missing or not an array. The
                        // runCatching above then leaves the body unchanged.
                        val features = type.getJSONArray(KEY_FEATURES_FLAG)
                        val featuresJson = features.featuresFlagsAsJson()

                        // The array under "ff" is replaced by the converted form.
                        type.put(KEY_FEATURES_FLAG, featuresJson)
                    }

                    2 -> {
                        // A missing or non-array key falls back to a fresh empty array, so this
                        // branch never fails on absent keys.
                        val productionFeatures =
                            runCatching { type.getJSONArray(KEY_FEATURES_FLAG) }.getOrDefault(JSONArray())
                        val stagingFeatures =
                            runCatching { type.getJSONArray(KEY_STAGING_FEATURES_FLAG) }.getOrDefault(
                                JSONArray()
                            )
                        // Each production entry is formatted and appended to the staging array.
                        // For example, 2 "ff" entries plus 1 existing "experiments" entry give 3
                        // entries under "experiments", and "ff" is removed.
                        for (i in 0 until productionFeatures.length()) {
                            stagingFeatures.put(HelperMethods.formatFeaturesFlagList(productionFeatures.getJSONObject(i)))
                        }

                        // This put is needed when stagingFeatures was the empty default. An
                        // existing array is already the same object stored in the JSON.
                        type.put(KEY_STAGING_FEATURES_FLAG, stagingFeatures)
                        type.remove(KEY_FEATURES_FLAG)
                    }

                    else -> {}
                }
            }

            // The body is the mutated input JSON, not a copy.
            Request.Builder()
                .endpoint("/crashes")
                .method("POST")
                .tokenProvider(it)
                .setRequestBodyJsonObject(type)
                .build()
        }
    }

    /**
     * Supplies the app token resolved for a single request.
     */
    private class StaticAppTokenProvider(private val token: String) : AppTokenProvider {
        /**
         * The token is fixed when the provider is built, so later settings changes do not affect
         * this request.
         */
        override fun getAppToken(): String = token
    }

    companion object {
        private const val KEY_FEATURES_FLAG = "ff"
        private const val KEY_STAGING_FEATURES_FLAG = "experiments"
    }
}
