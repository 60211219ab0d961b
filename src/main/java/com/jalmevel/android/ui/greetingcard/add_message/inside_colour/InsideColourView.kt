/*
 * Contract a presenter uses to paint one colour row and to listen for taps on it.
 */
package com.jalmevel.android.ui.greetingcard.add_message.inside_colour

import io.reactivex.Flowable

interface InsideColourView {
    fun setColour(hex: String)
    fun setSelected(selected: Boolean)
    fun setTitle(text: String)
    val viewClicksObservable: Flowable<*>
}
