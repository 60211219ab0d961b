/*
 * Gives each preference subclass three handles, built when the subclass is constructed: a reactive
 * store taken from the application controller, the default shared preferences, and an RxJava 1
 * wrapper over those same preferences.
 */
package com.jalmevel.android.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.jalmevel.android.ApplicationController;

public abstract class BasePrefs {
    /**
     * Field initializers run during subclass construction, so ApplicationController.instance must
     * already be set by then.
     */
    public RxSharedPreferences rxPrefsV2 = ApplicationController.instance.getRxPrefsV2();
    public SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationController.appContext);
    /** The same preferences for the RxJava 1 callers. */
    public com.f2prateek.rx.preferences.RxSharedPreferences rxPrefs = com.f2prateek.rx.preferences.RxSharedPreferences.create(prefs);
}
