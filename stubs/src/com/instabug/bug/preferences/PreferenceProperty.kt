// Stands in for the Instabug SDK internal com.instabug.bug.preferences.PreferenceProperty
// (com.instabug.library:instabug-bug, not served): a bug-reporting setting kept under its key in the
// bug-reporting SharedPreferences file, reading the default when unset.
package com.instabug.bug.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty

class PreferenceProperty<T>(key: String, defaultValue: T) : PreferencesProperty<T>(key, defaultValue) {
    override val pref: SharedPreferences?
        get() = Instabug.getApplicationContext()
            ?.let { CoreServiceLocator.getInstabugSharedPreferences(it, "instabug_bug_reporting") }
}
