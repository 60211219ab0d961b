// Stand-in for the RxJava 2 module of the rx-preferences library renamed to com.melvelio (the tree holds
// its core: Preference, Adapter and the typed adapters). It reads and writes SharedPreferences through
// those adapters, and its preferences emit their value on subscription and after each change of their
// key.
package com.melvelio.rx.preferences.rx2

import android.content.SharedPreferences
import com.melvelio.rx.preferences.core.Adapter
import com.melvelio.rx.preferences.core.BooleanAdapter
import com.melvelio.rx.preferences.core.FloatAdapter
import com.melvelio.rx.preferences.core.IntegerAdapter
import com.melvelio.rx.preferences.core.LongAdapter
import com.melvelio.rx.preferences.core.Preference
import io.reactivex.Observable

class Rx2SharedPreferences private constructor(private val preferences: SharedPreferences) {

    private val keyChanges: Observable<String> = Observable.create<String> { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null) emitter.onNext(key)
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.share()

    /**
     * Any key is accepted here, null included, whereas rx-preferences' RxSharedPreferences throws
     * a NullPointerException for a null key. With a null key, asObservable still emits once on
     * subscription, but no later change ever passes its filter.
     */
    @JvmOverloads
    fun getBoolean(key: String?, defaultValue: Boolean = false): Rx2Preference<Boolean> =
        Rx2Preference(preferences, key, defaultValue, BooleanAdapter, keyChanges)

    @JvmOverloads
    fun getInteger(key: String?, defaultValue: Int = 0): Rx2Preference<Int> =
        Rx2Preference(preferences, key, defaultValue, IntegerAdapter, keyChanges)

    @JvmOverloads
    fun getLong(key: String?, defaultValue: Long = 0L): Rx2Preference<Long> =
        Rx2Preference(preferences, key, defaultValue, LongAdapter, keyChanges)

    @JvmOverloads
    fun getFloat(key: String?, defaultValue: Float = 0f): Rx2Preference<Float> =
        Rx2Preference(preferences, key, defaultValue, FloatAdapter, keyChanges)

    @JvmOverloads
    fun getString(key: String?, defaultValue: String = ""): Rx2Preference<String> =
        Rx2Preference(preferences, key, defaultValue, StringAdapter, keyChanges)

    private object StringAdapter : Adapter<String> {
        override fun get(key: String?, sharedPreference: SharedPreferences, defaultValue: String): String =
            sharedPreference.getString(key, defaultValue) ?: defaultValue

        override fun set(key: String?, value: String, editor: SharedPreferences.Editor) {
            editor.putString(key, value)
        }
    }

    companion object {
        @JvmStatic
        fun create(preferences: SharedPreferences): Rx2SharedPreferences = Rx2SharedPreferences(preferences)
    }
}

/** One preference: its value in SharedPreferences, and an Observable of it. */
class Rx2Preference<T> internal constructor(
    override val sharedPreferences: SharedPreferences,
    override val key: String?,
    override val defaultValue: T,
    override val adapter: Adapter<T>,
    private val keyChanges: Observable<String>
) : Preference<T> {

    override var value: T
        get() = adapter.get(key, sharedPreferences, defaultValue)
        set(value) {
            val editor = sharedPreferences.edit()
            adapter.set(key, value, editor)
            editor.apply()
        }

    fun get(): T = value

    fun set(value: T) {
        this.value = value
    }

    override fun isSet(): Boolean = sharedPreferences.contains(key)

    override fun delete() {
        sharedPreferences.edit().remove(key).apply()
    }

    fun asObservable(): Observable<T> =
        keyChanges.filter { it == key }.startWith(key ?: "").map { value!! }
}
