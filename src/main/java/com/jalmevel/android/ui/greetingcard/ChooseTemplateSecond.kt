/*
 * Maps a pair of a Boolean and a controls event to the event, dropping the Boolean.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.controls.ControlsEvent

import io.reactivex.functions.Function

import kotlin.Pair

object ChooseTemplateSecond : Function<Pair<Boolean, ControlsEvent>, ControlsEvent> {
    override fun apply(it: Pair<Boolean, ControlsEvent>): ControlsEvent {
        return it.second
    }
}
