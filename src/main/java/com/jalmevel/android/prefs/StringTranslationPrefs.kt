/*
 * Stores the strings content version in preferences and exposes it as an observable that reads -1
 * until a version is set.
 */
package com.jalmevel.android.prefs

import io.reactivex.Observable

class StringTranslationPrefs : BasePrefs() {

    val currentStringsVersion: Observable<Int>
        get() = rxPrefsV2.getInteger(STRINGS_VERSION, -1).asObservable()

    fun setCurrentStringsVersion(version: Int) {
        rxPrefsV2.getInteger(STRINGS_VERSION).set(version)
    }

    companion object {

        private val STRINGS_VERSION = "pref.strings.version"
    }
}
