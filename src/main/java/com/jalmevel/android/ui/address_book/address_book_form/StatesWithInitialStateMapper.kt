/*
 * Combines a state list with the initial state text into a pair, substituting an empty string when
 * no initial state is present.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.account.State

import io.reactivex.functions.BiFunction

import kotlin.Pair

class StatesWithInitialStateMapper :
        BiFunction<List<State>, Optional<String>, Pair<List<State>, String>> {
    override fun apply(t1: List<State>, t2: Optional<String>): Pair<List<State>, String> =
            Pair(t1, if (t2.isPresent) t2.get() else "")
}
