/*
 * Stores Int preferences via getInt and putInt; absent keys return the default, and set only
 * stages the change on the caller's editor.
 */
package com.melvelio.rx.preferences.core

import android.content.SharedPreferences

/**
 * Adapter implementation for handling Integer types
 */
internal object IntegerAdapter : Adapter<Int> {
    override fun get(key: String?, sharedPreference: SharedPreferences, defaultValue: Int): Int {
        return sharedPreference.getInt(key, defaultValue)
    }

    override fun set(key: String?, value: Int, editor: SharedPreferences.Editor) {
        editor.putInt(key, value)
    }
}
