/*
 * Adapts one value to three callbacks, each casting f$0 to what its path needs: a PlaybackInfo for
 * loading events, a RectF for corner sizes and an AnalyticsDeferredProxy for deferred provider
 * handling.
 */
package com.google.android.exoplayer2

import android.graphics.RectF

import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.transition.platform.TransitionUtils
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

// One captured value shared by several unrelated callback interfaces.
class ExoPlayerImplExternalSyntheticLambda19(val `f$0`: Any) :
    ListenerSet.Event<Any>, ShapeAppearanceModel.CornerSizeUnaryOperator, Deferred.DeferredHandler<Any> {
    /**
     * onLoadingChanged and onIsLoadingChanged both receive the same isLoading flag, so a listener
     * that implements either one sees the change.
     */
    override fun invoke(obj: Any) {
        val listener = obj as Player.Listener
        listener.onLoadingChanged((this.`f$0` as PlaybackInfo).isLoading)
        listener.onIsLoadingChanged((this.`f$0` as PlaybackInfo).isLoading)
    }

    /**
     * Expresses the given corner size relative to the RectF bounds and returns a new CornerSize.
     */
    override fun apply(cornerSize: CornerSize):CornerSize
    {
        val bounds = this.`f$0` as RectF
        val transformAlphaRectF = TransitionUtils.transformAlphaRectF
        return RelativeCornerSize.createFromCornerSize(bounds, cornerSize)
    }

    override fun handle(provider:Provider<Any>)
    {
        AnalyticsDeferredProxy.`$r8$lambda$La2k_FPhuF7YvsGTThH2cGQQb48`(this.`f$0` as AnalyticsDeferredProxy, provider)
    }

}
