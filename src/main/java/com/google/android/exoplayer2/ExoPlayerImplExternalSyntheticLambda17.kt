/*
 * Holds one value and a classId. As a listener event it reports the PlaybackInfo's playback error
 * through onPlayerError, and as an error runnable it forwards the throwable to one of two
 * handlers.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.util.ListenerSet
import com.jalmevel.android.payment.PayWithPayPalHelper
import com.jalmevel.android.ui.history.history_tab.HistoryTabViewModel
import com.jalmevel.android.utils.rx.RxErrorRunnable

// One captured value shared by several unrelated callback interfaces; classId picks the error handler.
class ExoPlayerImplExternalSyntheticLambda17 : ListenerSet.Event<Any>, RxErrorRunnable {
    val `f$0`: Any
    val classId : Int

    constructor(obj:Any,obj2:Int)
    {
        `f$0` = obj
        classId = obj2
    }

    override fun invoke(obj: Any) {
        (obj as Player.Listener).onPlayerError((this.`f$0` as PlaybackInfo).playbackError)
    }

    override fun run(obj:Throwable)
    {
        // classId 1 selects PayWithPayPalHelper; any other id assumes f$0 is a
        // HistoryTabViewModel.
        when(classId)
        {
            1 -> PayWithPayPalHelper.`$r8$lambda$nb_s1EqpEk_bl5__Ob6xWT87864`(`f$0` as PayWithPayPalHelper, obj)
            else -> HistoryTabViewModel.`$r8$lambda$yKvXLTee9DHNI4cez5HyuU_loTs`(`f$0` as HistoryTabViewModel, obj)
        }
    }

}
