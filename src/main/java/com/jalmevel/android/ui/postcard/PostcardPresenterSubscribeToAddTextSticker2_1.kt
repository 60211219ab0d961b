/*
 * Maps a pair of flags to a triple that keeps both flags in order and adds, as the third value,
 * the motion entity selected in the captured controls event, which may be null.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.views.stickersView.enities.MotionEntity
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Triple

 class PostcardPresenterSubscribeToAddTextSticker2_1(
        private val event: ControlsEvent) : Function<Pair<Boolean, Boolean>, Triple<Boolean, Boolean, MotionEntity?>> {

    @Throws(Exception::class)
    override fun apply(t: Pair<Boolean, Boolean>): Triple<Boolean, Boolean, MotionEntity?> {
        return Triple(t.first, t.second, event.selectedMotionEntity)
    }

}
