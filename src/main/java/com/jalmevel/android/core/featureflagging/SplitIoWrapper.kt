/*
 * Wraps the Split Android SDK behind FeatureFlaggingWrapper, keeping at most one device-keyed
 * client, at most one user-keyed client and one attribute map that is sent with every treatment
 * lookup. initialise stores the context and API key, creates clients through setIdentity and then
 * merges attributes. Each typed getter goes through getVariant or getVariantWithConfig, which pick
 * a client through getClient, evaluate the flag and record the result in debuggingInfo. The user
 * client's readiness events fire one-shot pending callbacks, and destroying that client also drops
 * those callbacks and the debugging data.
 */
package com.jalmevel.android.core.featureflagging

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.core.utils.SingletonHolderNoParam

import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask

import javax.inject.Singleton

import org.json.JSONObject

import timber.log.Timber

@StabilityInferred(parameters = 0)
@Instrumented
@Singleton
class SplitIoWrapper : FeatureFlaggingWrapper {

    companion object : SingletonHolderNoParam<SplitIoWrapper>(::SplitIoWrapper)

    private val gson = Gson()
    /**
     * Set only in initialise; createClientByIdentity reads it, so building a client before
     * initialise throws UninitializedPropertyAccessException.
     */
    private lateinit var apiKey: String
    private var deviceClient: SplitClient? = null
    private var userClient: SplitClient? = null
    private var context: Context? = null
    /**
     * Passed whole to every getTreatment call; setting an existing name overwrites its value.
     */
    private val attributes = mutableMapOf<String, Any>()

    /**
     * Holds the last evaluation per flag key, overwritten on each lookup and cleared only when the
     * user client is destroyed.
     */
    val debuggingInfo = mutableMapOf<String, FlagsDebuggingInfo>()

    /**
     * One-shot pair: whichever event arrives first clears both, so at most one of the two
     * callbacks runs per user client.
     */
    private var pendingUserReadyCallback: (() -> Unit)? = null
    private var pendingUserTimeoutCallback: (() -> Unit)? = null

    val attributesSize: Int
        get() {
            return attributes.size
        }

    private fun addToDebuggingData(
        key: String,
        treatment: String,
        config: Map<*, *>?,
        isDefault: Boolean = false
    ) {
        debuggingInfo[key] = FlagsDebuggingInfo(
            treatment,
            config,
            isDefault
        )
    }

    private fun createClientByIdentity(
        type: TrafficType,
        identities: Map<String, String>
    ): SplitClient? {
        // setIdentity passes a single-entry map keyed by type.identity, so this finds the key;
        // with no matching entry no client is built and null is returned.
        identities[type.identity]?.let {
            val splitIoContext = context ?: throw IllegalStateException(
                "Context is not initialised - have you initialised the Wrapper correctly?"
            )
            val config = SplitClientConfig.builder().trafficType(type.identity)
                .impressionsRefreshRate(30)
                .ready(1000)
                .build()
            val key = Key(it)
            // Each call builds a separate factory bound to this one key, so device and user
            // clients evaluate flags independently.
            val factory = SplitFactoryBuilder.build(apiKey, key, config, splitIoContext)
            return factory.client()
        }
        return null
    }

    private fun destroyDeviceClient() {
        deviceClient?.destroy()
        deviceClient = null
        Timber.d("Debugging feature flagging - Device client destroyed")
    }

    private fun destroyUserClient() {
        // Debug entries are cleared here because they may come from this client's evaluations.
        debuggingInfo.clear()
        pendingUserReadyCallback = null
        pendingUserTimeoutCallback = null
        userClient?.destroy()
        userClient = null
        Timber.d("Debugging feature flagging - User client destroyed")
    }

    // Falls back to the user client when no client matches the requested traffic type
    private fun getClient(type: TrafficType? = null): SplitClient? {
        // Traced cases: Device with no device client returns the user client; User with no user
        // client returns the device client; null always yields the user client, so untyped lookups
        // never reach the device client even when it is the only one.
        val client = when (type) {
            is TrafficType.Device -> deviceClient
            is TrafficType.User -> userClient ?: deviceClient
            null -> null
        }
        return client ?: userClient
    }

    private fun onUserSplitSdkReadyOrFromCache() {
        // Clearing after invoke means a second readiness event, such as ready after
        // ready-from-cache, does nothing.
        pendingUserReadyCallback?.invoke()
        pendingUserReadyCallback = null
        pendingUserTimeoutCallback = null
    }

    private fun onUserSplitSdkTimedOut() {
        pendingUserTimeoutCallback?.invoke()
        pendingUserTimeoutCallback = null
        pendingUserReadyCallback = null
    }

    override fun deleteAttribute(name: String) {
        Timber.d("Debugging feature flagging - Removing attribute: $name")
        attributes.remove(name)
    }

    override fun deleteAttributes(names: List<String>) {
        names.forEach { name ->
            deleteAttribute(name)
        }
    }

    override suspend fun getBoolVariant(
        key: String,
        defaultValue: Boolean,
        type: TrafficType?
    ): Boolean {
        return try {
            // Any treatment other than "off" reads as true, so a treatment named "v2" gives true;
            // with no client the default maps to "on" or "off" and back again.
            getVariant(key, if (defaultValue) "on" else "off", type) != "off"
        } catch (e: Exception) {
            defaultValue
        }
    }

    override suspend fun getBoolVariantWithConfig(
        key: String,
        defaultValue: Boolean,
        type: TrafficType?
    ): Pair<Boolean, Map<*, *>?> {
        return try {
            val result = getVariantWithConfig(key, if (defaultValue) "on" else "off", type)
            val boolValue = result.first != "off"
            Pair(boolValue, result.second)
        } catch (e: Exception) {
            Pair(defaultValue, null)
        }
    }

    override suspend fun getIntVariant(
        key: String,
        defaultValue: Int,
        type: TrafficType?
    ): Int {
        return try {
            // A non-numeric treatment such as "abc" makes toInt throw NumberFormatException, which
            // falls back to defaultValue.
            getVariant(key, defaultValue.toString(), type).toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }

    override suspend fun getIntVariantWithConfig(
        key: String,
        defaultValue: Int,
        type: TrafficType?
    ): Pair<Int, Map<*, *>?> {
        return try {
            val result = getVariantWithConfig(key, defaultValue.toString(), type)
            val intValue = result.first.toInt()
            Pair(intValue, result.second)
        } catch (e: Exception) {
            Pair(defaultValue, null)
        }
    }

    override suspend fun getJsonVariant(
        key: String,
        json: JSONObject,
        type: TrafficType?
    ): JSONObject {
        return try {
            // On a parse failure the caller's own JSONObject instance is returned, not a copy.
            JSONObject(getVariant(key, json.toString(), type))
        } catch (e: Exception) {
            json
        }
    }

    override suspend fun getJsonVariantWithConfig(
        key: String,
        json: JSONObject,
        type: TrafficType?
    ): Pair<JSONObject, Map<*, *>?> {
        return try {
            val result = getVariantWithConfig(key, json.toString(), type)
            Pair(JSONObject(result.first), result.second)
        } catch (e: Exception) {
            Pair(json, null)
        }
    }

    override suspend fun getStringVariant(
        key: String,
        defaultValue: String,
        type: TrafficType?
    ): String {
        return try {
            getVariant(key, defaultValue, type)
        } catch (e: Exception) {
            defaultValue
        }
    }

    override suspend fun getStringVariantWithConfig(
        key: String,
        defaultValue: String,
        type: TrafficType?
    ): Pair<String, Map<*, *>?> {
        return try {
            getVariantWithConfig(key, defaultValue, type)
        } catch (e: Exception) {
            Pair(defaultValue, null)
        }
    }

    override suspend fun getVariant(
        key: String,
        defaultValue: String,
        type: TrafficType?
    ): String {
        // Exceptions from the SDK are not caught here; the typed getters catch them and return
        // their defaults.
        return getClient(type)?.let {
            Timber.d("Debugging - treatment attributes: ${attributes.map { "\n${it.key} - ${it.value}" }}")
            val treatment = it.getTreatment(key, attributes)
            addToDebuggingData(key, treatment, null)
            treatment
        } ?: return defaultValue.also {
            addToDebuggingData(key, defaultValue, null, true)
        }
    }

    override suspend fun getVariantWithConfig(
        key: String,
        defaultValue: String,
        type: TrafficType?
    ): Pair<String, Map<*, *>?> {
        return getClient(type)?.let {
            val treatment = it.getTreatmentWithConfig(key, attributes)
            // Gson parses the config JSON into a plain Map, turning numbers into Double, so
            // {"n":3} gives 3.0; malformed JSON throws out of this method.
            val config = if (treatment.config() == null) {
                null
            } else {
                gson.fromJson(treatment.config(), Map::class.java)
            }
            val treatmentValue = treatment.treatment()
            addToDebuggingData(key, treatmentValue, config)
            // This return leaves the whole function from inside let, so the fallback branch runs
            // only when getClient gives null.
            return Pair(treatmentValue, config)
        } ?: return Pair(defaultValue, null).also {
            addToDebuggingData(key, defaultValue, null, true)
        }
    }

    override fun initialise(
        context: Context,
        apiKey: String,
        identities: Map<TrafficType, String>,
        attributes: Map<String, Any>,
        options: List<String>,
        readyCallback: (() -> Unit)?
    ) {
        this.context = context
        this.apiKey = apiKey
        // context and apiKey are assigned before this check, but an empty key throws before any
        // client is created.
        if (apiKey.isEmpty()) throw IllegalStateException("Api key cannot be empty")

        identities.forEach {
            Timber.d("Debugging feature flagging - Set identity: ${it.key} - ${it.value}")
            // Every identity gets the same readyCallback; only a User identity stores it, and a
            // Device identity ignores it.
            setIdentity(it.value, it.key, readyCallback)
        }
        // Merged after clients exist; attributes already set under other names are kept.
        setAttributes(attributes, true)
    }

    override fun removeAllIdentities() {
        destroyDeviceClient()
        destroyUserClient()
    }

    override fun removeIdentity(type: TrafficType) {
        // Destroying the user client also clears debuggingInfo and pending callbacks; destroying
        // the device client touches neither.
        when (type) {
            is TrafficType.Device -> destroyDeviceClient()
            is TrafficType.User -> destroyUserClient()
        }
    }

    override fun setAttribute(name: String, value: Any, localOnly: Boolean) {
        Timber.d("Debugging feature flagging - Adding attribute: $name | $value")
        // Stored only in the local map that later lookups pass to the SDK.
        attributes[name] = value
    }

    override fun setAttributes(map: Map<String, Any>, localOnly: Boolean) {
        map.forEach {
            setAttribute(it.key, it.value, localOnly)
        }
    }

    override fun setIdentity(
        key: String,
        type: TrafficType,
        readyCallback: (() -> Unit)?,
        timeoutCallback: (() -> Unit)?
    ) {
        when (type) {
            is TrafficType.Device -> {
                // An existing client is kept, and the new key is ignored; to switch identity, call
                // removeIdentity first.
                if (deviceClient == null) {
                    deviceClient = createClientByIdentity(type, mapOf(type.identity to key))
                }
                Timber.d("Debugging feature flagging - Device client: $deviceClient")
            }
            is TrafficType.User -> {
                if (userClient == null) {
                    userClient = createClientByIdentity(type, mapOf(type.identity to key))
                    // Stored before listeners are registered so that an early event finds them.
                    pendingUserReadyCallback = readyCallback
                    pendingUserTimeoutCallback = timeoutCallback
                    userClient?.on(SplitEvent.SDK_READY, object : SplitEventTask() {
                        override fun onPostExecutionView(client: SplitClient?) {
                            onUserSplitSdkReadyOrFromCache()
                        }
                    })
                    userClient?.on(SplitEvent.SDK_READY_FROM_CACHE, object : SplitEventTask() {
                        override fun onPostExecutionView(client: SplitClient?) {
                            onUserSplitSdkReadyOrFromCache()
                        }
                    })
                    userClient?.on(SplitEvent.SDK_READY_TIMED_OUT, object : SplitEventTask() {
                        override fun onPostExecutionView(client: SplitClient?) {
                            // A timeout is recorded in Crashlytics as a non-fatal exception before
                            // the timeout callback runs.
                            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Split SDK timed out"))
                            onUserSplitSdkTimedOut()
                        }
                    })
                }
                Timber.d("Debugging feature flagging - User client: $userClient")
            }
        }
    }
}
