// Stands in for the Instabug SDK internal com.instabug.apm.configuration.PreferencePropertyFactory
// (com.instabug.library:instabug-apm, not served): makes a preferences-backed property for a key and default;
// create is createProperty typed by the default given.
package com.instabug.apm.configuration

import com.instabug.library.internal.sharedpreferences.PreferencesProperty

interface PreferencePropertyFactory {
    fun <T> createProperty(key: String, defaultValue: T?): PreferencesProperty<T?>

    @Suppress("UNCHECKED_CAST")
    fun <T> create(key: String, defaultValue: T): PreferencesProperty<T> =
        createProperty(key, defaultValue) as PreferencesProperty<T>
}
