// Stands in for the Instabug SDK internal com.instabug.bug.preferences.PreferenceDelegates
// (com.instabug.library:instabug-bug, not served): called members only. Makes a bug-reporting
// preference property from a (key, default) pair.
package com.instabug.bug.preferences

object PreferenceDelegates {
    @JvmStatic
    fun <T> create(keyValue: Pair<String, T>): PreferenceProperty<T> =
        PreferenceProperty(keyValue.first, keyValue.second)
}
