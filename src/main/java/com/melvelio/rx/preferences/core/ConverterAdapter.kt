/*
 * Persists any type as a string from the converter; get returns the default only when no string is
 * stored, and otherwise hands the stored string to deserialize.
 */
package com.melvelio.rx.preferences.core

import android.content.SharedPreferences

/**
 * Adapter implementation which delegates all get/set operations to a [Preference.Converter]
 */
internal class ConverterAdapter<T>(private val converter: Preference.Converter<T>) : Adapter<T> {
    override fun get(key: String?, sharedPreference: SharedPreferences, defaultValue: T): T {
        val serialized = sharedPreference.getString(key, null) ?: return defaultValue
        return converter.deserialize(serialized)
    }

    override fun set(key: String?, value: T, editor: SharedPreferences.Editor) {
        editor.putString(key, converter.serialize(value))
    }
}
