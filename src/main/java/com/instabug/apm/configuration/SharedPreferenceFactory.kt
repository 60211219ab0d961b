/*
 * Builds a new SharedPreferenceProperty for each key and default, all backed by the one
 * SharedPreferences instance given to the factory.
 */
package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal class SharedPreferenceFactory(private val preferences: SharedPreferences) :
    PreferencePropertyFactory {
    override fun <T> createProperty(
        key: String,
        defaultValue: T?
    ): PreferencesProperty<T?> {
        return SharedPreferenceProperty(preferences, key, defaultValue)
    }
}
