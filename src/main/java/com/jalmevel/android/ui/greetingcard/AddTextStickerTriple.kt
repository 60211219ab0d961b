/*
 * Maps a pair of Booleans to a triple that keeps both values and appends the selected motion
 * entity of the event given at construction, throwing if it is null.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.views.stickersView.enities.MotionEntity

import io.reactivex.functions.Function

import kotlin.Pair
import kotlin.Triple

class AddTextStickerTriple(private val event: ControlsEvent) : Function<Pair<Boolean, Boolean>, Triple<Boolean, Boolean, MotionEntity>> {
    override fun apply(it: Pair<Boolean, Boolean>): Triple<Boolean, Boolean, MotionEntity> {
        return Triple(it.first, it.second, this.event.selectedMotionEntity!!)
    }
}
