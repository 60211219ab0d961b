/*
 * Creates preference-backed properties by wrapping the held SharedPreferences, the key and the
 * default in an ObjectPreferenceProperty, building a new property on each call.
 */
package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal class ObjectPreferenceFactory(private val preferences: SharedPreferences) :
    PreferencePropertyFactory {
    override fun <T : Any?> createProperty(
        key: String,
        defaultValue: T?
    ): PreferencesProperty<T?> {
        return ObjectPreferenceProperty<T?>(preferences, key, defaultValue)
    }
}
