/*
 * Supplies the "instabug_apm" shared preferences, or null when ServiceLocator returns no context.
 */
package com.instabug.apm.preferences

import android.content.SharedPreferences
import com.instabug.apm.di.ServiceLocator
import com.instabug.library.internal.servicelocator.CoreServiceLocator

internal object ApmPreferencesProvider : () -> SharedPreferences? {

    override fun invoke(): SharedPreferences? {
        return ServiceLocator.getContext()?.run {
            CoreServiceLocator.getInstabugSharedPreferences(this, "instabug_apm")
        }
    }
}
