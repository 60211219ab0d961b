package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences

/**
 * Base implementation for preferences property than behave differently to read and save operations.
 * Intented to be a super class for all similar kind of properties.
 */
internal abstract class ReadWriteStrategyPreferenceProperty<T>(
    key: String,
    value: T,
    private val propertyAccessStrategy: ReadWriteStrategy<T>
) :

    PreferencesProperty<T>(key, value) {

    /**
     * Both operations are extensions, so they run on the preferences or editor handed in by the
     * base class.
     */
    interface ReadWriteStrategy<T> {
        fun SharedPreferences.get(key: String, defaultValue: T): T
        fun SharedPreferences.Editor.put(key: String, value: T): SharedPreferences.Editor
    }

    /**
     * Reads with this property's key, falling back to its default value.
     */
    override fun SharedPreferences.get(): T {
        val defaultValue = defaultValue
        return with(propertyAccessStrategy) { get(key, defaultValue) }
    }

    override fun SharedPreferences.Editor.put(value: T): SharedPreferences.Editor? {
        return with(propertyAccessStrategy) { put(key, value) }
    }
}
