/*
 * Holds one value plus classId and exposes them through five callback interfaces. Each method
 * casts f$0 to the type its path needs, so an instance works only through the interface that
 * matches what it was built with. The listener event reads the player error from a PlaybackInfo,
 * the insets listener pads a SearchView toolbar, and the critical section runs an EventStore
 * cleanup.
 */
package com.google.android.exoplayer2

import android.view.View

import androidx.core.view.WindowInsetsCompat

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.SearchView
import com.jalmevel.android.ui.canvas.CanvasPresenter
import com.jalmevel.android.ui.referfriend.RafPopDialogViewModel
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view.ProductGalleryAdapter
import com.jalmevel.android.utils.rx.RxErrorRunnable

import kotlin.jvm.functions.Function1

// One captured value shared by several unrelated callback interfaces; classId picks the error handler.
class ExoPlayerImplExternalSyntheticLambda16 : SynchronizationGuard.CriticalSection<Any>,
    ListenerSet.Event<Any>, ViewUtils.OnApplyWindowInsetsListener, RxErrorRunnable,
    OnSuccessListener<Any> {
    val `f$0`: Any
    val classId : Int

    constructor(obj:Any,obj2:Int)
    {
        `f$0` = obj
        classId = obj2
    }

    override fun invoke(obj: Any) {
        (obj as Player.Listener).onPlayerErrorChanged((this.`f$0` as PlaybackInfo).playbackError)
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
        padding: ViewUtils.RelativePadding
    ): WindowInsetsCompat {
        val toolbar = ((this.`f$0` as SearchView)).toolbar
        val layoutRtl = ViewUtils.isLayoutRtl(toolbar)
        // In right-to-left layouts start and end swap, so the left inset always adds to the
        // physical left padding. For example, RTL with start 8, end 16 and a left inset of 24
        // gives a left padding of 16 + 24 = 40.
        val startPadding = if (layoutRtl) padding.end else padding.start
        val endPadding = if (layoutRtl) padding.start else padding.end
        toolbar.setPadding(
            startPadding + insets.getSystemWindowInsetLeft(),
            padding.top,
            endPadding + insets.getSystemWindowInsetRight(),
            padding.bottom
        )
        // The insets are returned as received, so other views still get them.
        return insets
    }

    override fun onSuccess(result: Any) {
        ProductGalleryAdapter.ProductGalleryPageVH.`$r8$lambda$JF8nT7t0c_4FTZ_IzXZhh_LQjMo`(this.`f$0` as Function1<*, *>, result)
    }

    override fun execute(): Any {
        return (`f$0` as com.google.android.datatransport.runtime.scheduling.persistence.EventStore).cleanUp()
    }

    override fun run(obj:Throwable)
    {
        // classId 3 routes to CanvasPresenter; every other value casts f$0 to
        // RafPopDialogViewModel.
        when(classId)
        {
            3 -> CanvasPresenter.`$r8$lambda$Wt7_N2UDuYVzJZtSR_AG2htCJzU`(`f$0` as CanvasPresenter, obj)
            else -> RafPopDialogViewModel.`$r8$lambda$iDc_ViXo7NAqEWA81wbM1_s5eEk`(`f$0` as RafPopDialogViewModel, obj)
        }
    }
}
