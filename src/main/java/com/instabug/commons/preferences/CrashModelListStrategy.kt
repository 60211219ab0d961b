package com.instabug.commons.preferences

import android.content.SharedPreferences
import com.instabug.crash.models.CrashModel
import com.instabug.library.internal.sharedpreferences.ReadWriteStrategyPreferenceProperty
import com.instabug.library.util.InstabugSDKLogger
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stores a whole List<CrashModel> under one key as a JSON array string, one object per model's
 * toJson output.
 */
internal class CrashModelListStrategy : ReadWriteStrategyPreferenceProperty.ReadWriteStrategy {
    override fun get(preferences: SharedPreferences, key: String, default: Any?): Any? {
        // Only the List type is checked at runtime. A non-list default throws here, outside
        // readCrashModels' try.
        @Suppress("UNCHECKED_CAST")
        return preferences.readCrashModels(key = key, default = default as List<CrashModel>?)
    }

    override fun put(editor: SharedPreferences.Editor, key: String, value: Any?): SharedPreferences.Editor {
        @Suppress("UNCHECKED_CAST")
        return editor.writeCrashModels(key = key, value = value as List<CrashModel>?)
    }

    /**
     * Reads and deserializes a list of [CrashModel] objects stored as a JSON string in SharedPreferences.
     *
     * @param key The key under which the serialized crash models are stored.
     * @param default the value returned when nothing is stored or reading fails.
     *
     * @return a list of [CrashModel] or default if nothing is stored or reading fails
     */
    fun SharedPreferences.readCrashModels(key: String, default: List<CrashModel>?): List<CrashModel>? {
        return try {
            // A missing key gives the default. A stored empty array gives an empty list, not the
            // default.
            getString(key, null)?.let { serializedCrashModels ->
                val array = JSONArray(serializedCrashModels)
                (0 until array.length()).map { index ->
                    val jsonModel = array.getJSONObject(index)
                    // Each element goes back to a string because fromJson takes a String.
                    CrashModel().apply { fromJson(jsonModel.toString()) }
                }
            } ?: default
        } catch (e: Throwable) {
            InstabugSDKLogger.e(
                "IBG-CR",
                "something went wrong while getting the response from sharedpref" + e.message,
                e
            )
            // Any failure, even one bad element, discards the whole list and yields the default.
            default
        }
    }

    /**
     * Serializes and writes a list of [CrashModel] objects as a JSON array string into SharedPreferences.
     *
     * @param key The key under which the crash models will be stored.
     * @param value The list of crash models to be serialized and saved.
     */
    fun SharedPreferences.Editor.writeCrashModels(
        key: String,
        value: List<CrashModel>?
    ): SharedPreferences.Editor {
        return try {
            if (value == null) {
                // In SharedPreferences, putString with null removes the key, so later reads return
                // the default.
                putString(key, null as String?)
            }
            if (value != null) {
                val jsonArray = JSONArray().apply {
                    value.forEach { crashModel ->
                        put(JSONObject(crashModel.toJson()))
                    }
                }
                putString(key, jsonArray.toString())
            }
            this
        } catch (e: Throwable) {
            InstabugSDKLogger.e(
                "IBG-CR",
                "something went wrong while putting the response from sharedpref" + e.message,
                e
            )
            // If serializing fails, nothing is put for the key and the earlier stored list
            // survives the commit. The editor is still returned for chaining.
            this
        }
    }
}
