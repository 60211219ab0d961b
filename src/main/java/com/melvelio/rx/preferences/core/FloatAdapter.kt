/*
 * Stores Float preferences via getFloat and putFloat; absent keys return the default, and set only
 * stages the change on the caller's editor.
 */
package com.melvelio.rx.preferences.core

import android.content.SharedPreferences

/**
 * Adapter implementation for handling Float types
 */
internal object FloatAdapter : Adapter<Float> {
    override fun get(key: String?, sharedPreference: SharedPreferences, defaultValue: Float): Float {
        return sharedPreference.getFloat(key, defaultValue)
    }

    override fun set(key: String?, value: Float, editor: SharedPreferences.Editor) {
        editor.putFloat(key, value)
    }
}
