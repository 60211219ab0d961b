// Stands in for the Instabug SDK internal com.instabug.apm.configuration.ObjectPreferenceProperty
// (com.instabug.library:instabug-apm, not served): a preferences-backed property in the preferences given, for
// values of any kind the preferences can hold (others are kept as their text).
package com.instabug.apm.configuration

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

internal class ObjectPreferenceProperty<T>(
    private val preferences: SharedPreferences,
    key: String,
    defaultValue: T,
) : PreferencesProperty<T>(key, defaultValue) {
    override val pref: SharedPreferences
        get() = preferences
}
