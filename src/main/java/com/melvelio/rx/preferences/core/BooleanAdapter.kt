/*
 * Stores Boolean preferences via getBoolean and putBoolean; absent keys return the default, and
 * set only stages the value, leaving commit or apply to the caller.
 */
package com.melvelio.rx.preferences.core

import android.content.SharedPreferences

/**
 * Adapter implementation for handling Boolean types
 */
internal object BooleanAdapter : Adapter<Boolean> {
    override fun get(key: String?, sharedPreference: SharedPreferences, defaultValue: Boolean): Boolean {
        return sharedPreference.getBoolean(key, defaultValue)
    }

    override fun set(key: String?, value: Boolean, editor: SharedPreferences.Editor) {
        editor.putBoolean(key, value)
    }
}
