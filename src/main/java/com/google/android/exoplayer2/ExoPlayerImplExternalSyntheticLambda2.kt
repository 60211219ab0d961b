/*
 * Holds one value and a classId behind seven callback interfaces, each method casting f$0 to its
 * own type. The iteration-finished event wraps the FlagSet in Player.Events and passes it with the
 * ExoPlayerImpl's wrappingPlayer. The HTTP success listener clears two failure keys from
 * RealtimeManager preferences, and the SQLite function reads dropped-event rows from a cursor.
 */
package com.google.android.exoplayer2

import android.database.Cursor
import android.view.View

import androidx.core.view.accessibility.AccessibilityManagerCompat

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.search.SearchBar
import com.dortatix.android.main.tools.networking.HttpClient
import com.dortatix.android.realtime.RealtimeManager
import com.jalmevel.android.di.appInitializer.XtremePushInitializer
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryPresenter
import com.jalmevel.android.ui.splash.SplashScreenViewModel
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.views.imageManipulation.CaptionView
import com.jalmevel.android.views.imageManipulation.GCImageEditor2
import com.jalmevel.android.views.imageManipulation.GCImageEditorTouchDispatcher

import ie.nordavex.extremepush.DeeplinkListener

import java.lang.ref.WeakReference

import kotlin.jvm.functions.Function0

// One captured value shared by several unrelated callback interfaces; classId picks the error handler.
class ExoPlayerImplExternalSyntheticLambda2 : SQLiteEventStore.Function<Any, Any?>,
    ListenerSet.IterationFinishedEvent<Any>, AccessibilityManagerCompat.TouchExplorationStateChangeListener, HttpClient.SuccessListener<String>,
    DeeplinkListener,RxErrorRunnable,
    GCImageEditorTouchDispatcher.OnCaptionClickedListener{

    val classId: Int
    val `f$0`: Any
    constructor(obj:Any,id:Int) : super()
    {
        classId = id
        `f$0` = obj
    }

    /**
     * The flagSet is wrapped unchanged in Player.Events, and the listener receives
     * impl.wrappingPlayer, not the ExoPlayerImpl itself.
     */
    override fun invoke(obj: Any, flagSet: FlagSet) {
        val impl = this.`f$0` as ExoPlayerImpl
        val listener = obj as Player.Listener
        val events = Player.Events(flagSet)
        listener.onEvents(impl.wrappingPlayer, events)
    }

    override fun onTouchExplorationStateChanged(enabled:Boolean)
    {
        val view: View = this.`f$0` as SearchBar
        val defStyleRes = SearchBar.DEF_STYLE_RES
        // While touch exploration is on, the bar can take focus in touch mode; turning it off
        // removes that.
        view.setFocusableInTouchMode(enabled)
    }

    override fun sendResponse(response:String)
    {
        val manager = this.`f$0` as RealtimeManager
        // Both keys are removed in one editor and written asynchronously by apply(); removing a
        // key that is absent has no effect.
        manager.realtimePreferences.edit().remove("failed_set_user_event_key")
            .remove("failed_set_email_event_key").apply()
    }

    override  fun deeplinkReceived(deeplink:String,reference:WeakReference<*>)
    {
        XtremePushInitializer.`$r8$lambda$uQPyuyTp0gmm_791M_SjMMFAXdc`(`f$0` as XtremePushInitializer, deeplink, reference)
    }

    override fun run(obj:Throwable)
    {
        // classId 5 routes to BaseSummaryPresenter; other ids expect f$0 to be a Function0 for the
        // splash handler.
        when(classId)
        {
            5 -> BaseSummaryPresenter.`$r8$lambda$H3SUOV1n_8s8_DOo7m8ytEsSaaI`(this.`f$0` as BaseSummaryPresenter, obj)
            else -> SplashScreenViewModel.`$r8$lambda$6_uNP4QGZKSrrbu_1Y15wfQjQNM`(this.`f$0` as Function0<*>, obj)
        }
    }

    override fun onCaptionClicked(view:CaptionView)
    {
        GCImageEditor2.`$r8$lambda$lXG2rysG0FHBgnzy8jOEUnfO7fw`(`f$0` as GCImageEditor2, view)
    }

    // Records every row of the cursor as a log event dropped after reaching the retry limit.
    override fun apply(input:Any):Any?
    {
        val store = `f$0` as SQLiteEventStore
        val cursor: Cursor = input as Cursor
        val encoding : Encoding = SQLiteEventStore.PROTOBUF_ENCODING
        // Column 0 must hold the count and column 1 the log source. Rows are read from the
        // cursor's current position, and an empty cursor records nothing.
        while (cursor.moveToNext()) {
            val droppedCount = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordLogEventDropped(
                droppedCount.toLong(),
                LogEventDropped.Reason.MAX_RETRIES_REACHED,
                logSource
            )
        }
        // Returns null; the caller gets no value, only the recorded drops.
        return null
    }
}
