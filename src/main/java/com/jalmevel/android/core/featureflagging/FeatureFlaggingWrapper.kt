package com.jalmevel.android.core.featureflagging

import android.content.Context
import org.json.JSONObject

/**
 * Every lookup returns a nullable result even though it takes a default, so callers must handle
 * null as well as the default. Lookups are suspend functions and must be called from a coroutine.
 * The WithConfig variants return the value paired with a config map that may itself be null. A
 * null type leaves the choice of identity to the implementation. getVariant and
 * getVariantWithConfig have the same shape as the string lookups.
 */
interface FeatureFlaggingWrapper {

    /**
     * Initialise the feature flagging SDK/client.
     *
     * @param context app context. Preferable to set in the application onCreate
     * @param apiKey client api key
     * @param identities map with the supported identities to be set initially
     * @param attributes map of default attributes
     * @param options list of general options
     * @param readyCallback optional callback function to be run when the provider is ready
     */
    fun initialise(
        context: Context,
        apiKey: String,
        identities: Map<TrafficType, String>,
        attributes: Map<String, Any> = emptyMap(),
        options: List<String> = emptyList(),
        readyCallback: (() -> Unit)? = null
    )

    /**
     * Add/change an identity and it'll load its' treatments.
     *
     * @param key string representing the identity
     * @param type identity type (i.e. user, device, etc.)
     * @param readyCallback optional callback function to be run when the provider is ready
     * @param timeoutCallback optional function to be run when provider failed to init
     */
    fun setIdentity(
        key: String,
        type: TrafficType,
        readyCallback: (() -> Unit)? = null,
        timeoutCallback: (() -> Unit)? = null
    )

    /**
     * Removes an identity.
     *
     * @param type identity type (i.e. user, device, etc.)
     */
    fun removeIdentity(type: TrafficType)

    /**
     * Removes all the identities and it resets the client.
     */
    fun removeAllIdentities()

    /**
     * Returns the treatment for the given key.
     * If there's no treatment/value for the key the default value is returned
     *
     * @param key string name used to map feature flag parameters to a value
     * @param defaultValue default value to return
     * @param type identity type (i.e. user, device, etc.)
     * @return the final value (default or treatment)
     */
    suspend fun getStringVariant(key: String, defaultValue: String, type: TrafficType? = null): String?

    /**
     * Returns the treatment and its config for the given key.
     * If there's no treatment it returns the provided defaults and
     * a null config.
     *
     * @param key string name used to map feature flag parameters to a value
     * @param defaultValue default value to return
     * @param type identity type (i.e. user, device, etc.)
     * @return the final value (default or treatment) and its JSON config
     */
    suspend fun getStringVariantWithConfig(key: String, defaultValue: String, type: TrafficType? = null): Pair<String, Map<*, *>?>?

    /**
     * Returns either the treatment or a default boolean value for the given key.
     *
     * @param key string name used to map feature flag parameters to a value
     * @param defaultValue default value to return
     * @param type identity type (i.e. user, device, etc.)
     * @return the final value (default or treatment)
     */
    suspend fun getBoolVariant(key: String, defaultValue: Boolean, type: TrafficType? = null): Boolean

    /**
     * Returns either the treatment or a default boolean value and its config for the given key.
     *
     * @param key string name used to map feature flag parameters to a value
     * @param defaultValue default value to return
     * @param type identity type (i.e. user, device, etc.)
     * @return the final value (default or treatment) and its JSON config
     */
    suspend fun getBoolVariantWithConfig(key: String, defaultValue: Boolean, type: TrafficType? = null): Pair<Boolean, Map<*, *>?>

    /**
     * Returns either the treatment or a default integer for the given key.
     *
     * @param key string name used to map feature flag parameters to a value
     * @param defaultValue default value to returns
     * @param type identity type (i.e. user, device, etc.)
     * @return the final value (default or treatment)
     */
    suspend fun getIntVariant(key: String, defaultValue: Int, type: TrafficType? = null): Int?

    /**
     * Returns either the treatment or a default integer and its config for the given key.
     *
     * @param key string name used to map feature flag parameters to a value
     * @param defaultValue default value to returns
     * @param type identity type (i.e. user, device, etc.)
     * @return the final value (default or treatment) and its JSON config
     */
    suspend fun getIntVariantWithConfig(
        key: String,
        defaultValue: Int,
        type: TrafficType? = null
    ): Pair<Int, Map<*, *>?>?

    /**
     * Returns either the treatment or a default JSONObject for the given key.
     *
     * @param key string name used to map feature flag parameters to the json object
     * @param defaultValue default value to returns as JSONObject
     * @param type identity type (i.e. user, device, etc.)
     * @return the final value (default or treatment)
     */
    suspend fun getJsonVariant(key: String, defaultValue: JSONObject, type: TrafficType? = null): JSONObject?

    /**
     * Returns either the treatment or a default JSONObject an its config for the given key.
     *
     * @param key string name used to map feature flag parameters to the json object
     * @param defaultValue default value to returns as JSONObject
     * @param type identity type (i.e. user, device, etc.)
     * @return the final value (default or treatment) and its JSON config
     */
    suspend fun getJsonVariantWithConfig(
        key: String,
        defaultValue: JSONObject,
        type: TrafficType? = null
    ): Pair<JSONObject, Map<*, *>?>?

    suspend fun getVariant(key: String, defaultValue: String, type: TrafficType? = null): String?
    suspend fun getVariantWithConfig(key: String, defaultValue: String, type: TrafficType? = null): Pair<String, Map<*, *>?>?

    /**
     * Adds an attribute to the client.
     *
     * @param name attribute name
     * @param value attribute value
     * @param localOnly param to indicate whether this attribute must be added to the local/global attribute map
     */
    fun setAttribute(name: String, value: Any, localOnly: Boolean)

    /**
     * Adds a map of attributes to the client.
     *
     * @param map map of attributes
     * @param localOnly param to indicate whether this attribute must be added to the local/global attribute map
     */
    fun setAttributes(map: Map<String, Any>, localOnly: Boolean)

    /**
     * Remove an attribute from the client.
     *
     * @param name attribute name to remove
     */
    fun deleteAttribute(name: String)

    /**
     * Removes a list of attributes from the client.
     *
     * @param names attribute names to remove
     */
    fun deleteAttributes(names: List<String>)
}
