// Stands in for the Instabug SDK internal com.instabug.library.internal.sharedpreferences.PreferencesPropertyFactory
// (com.instabug.library:instabug, not served): makes a preferences-backed property for a key and default.
package com.instabug.library.internal.sharedpreferences

interface PreferencesPropertyFactory {
    fun <T> create(key: String, value: T): PreferencesProperty<T>
}
