/*
 * Keeps the server-sent early-capture flag in a private SharedPreferences file, which is opened
 * lazily on first use from the given context.
 */
package com.instabug.early_crash.configurations

import android.content.Context
import android.content.SharedPreferences

/**
 * With a null context, both the preferences and the editor are null, so reads return false and
 * writes do nothing.
 */
internal class EarlyCrashPersistence(private val context: Context?) {

    private val preferencesLazy = lazy {
        context?.getSharedPreferences(PREFERENCES_FILENAME, Context.MODE_PRIVATE)
    }

    /**
     * One editor is created on the first write and reused for every later write.
     */
    private val editorLazy = lazy {
        preferencesLazy.value?.edit()
    }

    fun isEarlyCaptureEnabled(): Boolean {
        return preferencesLazy.value?.getBoolean(IS_EARLY_CAPTURE_ENABLED_KEY, false) ?: false
    }

    fun setEarlyCaptureEnabled(enabled: Boolean) {
        editorLazy.value?.putBoolean(IS_EARLY_CAPTURE_ENABLED_KEY, enabled)?.apply()
    }

    companion object {
        private const val PREFERENCES_FILENAME = "instabug_crash_minimal"
        private const val IS_EARLY_CAPTURE_ENABLED_KEY = "an_crash_early_capture"
    }
}
