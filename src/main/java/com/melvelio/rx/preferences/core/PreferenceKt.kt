/*
 * Publishes the internal Preference factory under the JVM class name PreferenceKt; it passes
 * preferences, key, default and adapter unchanged to GLSLShader.UniformMap.
 */
@file:JvmName("PreferenceKt")

package com.melvelio.rx.preferences.core

import android.content.SharedPreferences
import androidx.annotation.RestrictTo
import com.threed.jpct.GLSLShader

@Suppress("UNCHECKED_CAST")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal fun <T> Preference(
    preferences: SharedPreferences,
    key: String?,
    defaultValue: T,
    adapter: Adapter<T>
): Preference<T> = GLSLShader.UniformMap(preferences, key, defaultValue, adapter)
