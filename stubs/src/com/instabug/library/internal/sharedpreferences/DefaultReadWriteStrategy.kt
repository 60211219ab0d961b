// Stands in for the Instabug SDK internal com.instabug.library.internal.sharedpreferences.DefaultReadWriteStrategy
// (com.instabug.library:instabug, not served): reads and writes a preference by the type of its value.
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences

internal class DefaultReadWriteStrategy<T> : ReadWriteStrategyPreferenceProperty.ReadWriteStrategy<T> {
    @Suppress("UNCHECKED_CAST")
    override fun SharedPreferences.get(key: String, defaultValue: T): T {
        if (!contains(key)) return defaultValue
        return when (defaultValue) {
            is Boolean -> getBoolean(key, defaultValue)
            is Int -> getInt(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            is String -> getString(key, defaultValue)
            is Set<*> -> getStringSet(key, defaultValue as Set<String>)
            else -> all[key]
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun SharedPreferences.Editor.put(key: String, value: T): SharedPreferences.Editor = when (value) {
        null -> remove(key)
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is String -> putString(key, value)
        is Set<*> -> putStringSet(key, value as Set<String>)
        else -> putString(key, value.toString())
    }
}
