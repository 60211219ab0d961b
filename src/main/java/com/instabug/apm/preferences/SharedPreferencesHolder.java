/*
 * Gives static access to the module's SharedPreferences, taken from a shared Lazy built by
 * LazyKt.nullRetryLazy and cast on each getPreferences call.
 */
package com.instabug.apm.preferences;

import android.content.SharedPreferences;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.library.util.LazyKt;

import kotlin.Lazy;

public abstract class SharedPreferencesHolder {

    public static final Lazy preferencesLazy = LazyKt.nullRetryLazy(ServiceLocator.class, ApmPreferencesProvider.INSTANCE);

    public static final SharedPreferences getPreferences() {
        return (SharedPreferences) preferencesLazy.getValue();
    }
}
