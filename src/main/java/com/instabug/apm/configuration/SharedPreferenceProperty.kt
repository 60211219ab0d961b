/*
 * Ties a PreferencesProperty to a given SharedPreferences instance by returning it from pref,
 * leaving key and default handling to the base class.
 */
package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal open class SharedPreferenceProperty<T>(
    private val preferences: SharedPreferences,
    key: String,
    defaultValue: T,
) : PreferencesProperty<T>(key, defaultValue) {
    override val pref: SharedPreferences
        get() = preferences
}
