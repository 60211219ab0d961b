/*
 * A stateless object with four roles: an ExoPlayer codec score provider, a material multi-view
 * animation listener, an RxJava Predicate and an error callback. getScore and onAnimationUpdate
 * ignore the selector, while test and run both read it. Their ranges overlap, so selector 5 means
 * an OptionalResult presence check in test and the FeaturePaywallViewModel handler in run.
 */
package com.jalmevel.android.ui.canvas;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.ui.productflow.featurepaywall.viewmodel.FeaturePaywallViewModel;
import com.jalmevel.android.ui.referfriend.ReferFriendViewModel;
import com.jalmevel.android.utils.rx.RxErrorRunnable;

import io.reactivex.functions.Predicate;

import java.util.regex.Pattern;

public final class CanvasPresenter$$ExternalSyntheticLambda35 implements MediaCodecUtil.ScoreProvider, MultiViewUpdateListener.Listener, Predicate, RxErrorRunnable {
    public final int $r8$classId;

    public CanvasPresenter$$ExternalSyntheticLambda35(int i) {
        this.$r8$classId = i;
    }

    @Override // com.google.android.exoplayer2.mediacodec.MediaCodecUtil.ScoreProvider
    public final int getScore(Object obj) {
        // Gives a score of 1 to codecs whose name starts with "OMX.google" and 0 to all others.
        // For example, a codec named "OMX.google.h264.decoder" scores 1, while any name with a
        // different prefix scores 0.
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.PROFILE_PATTERN;
        return mediaCodecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$8C8N_kKUlNcfeoEwAPJIXt6BNP4((CanvasEvent) obj);
            default:
                // Every selector other than 0 passes only items whose OptionalResult holds a
                // value.
                return ((OptionalResult) obj).isPresent();
        }
    }

    @Override // com.google.android.material.internal.MultiViewUpdateListener.Listener
    public final void onAnimationUpdate(View view, ValueAnimator valueAnimator) {
        // Sets each view's horizontal translation to the animator's current value. That value must
        // be a Float, or the cast throws.
        view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override // com.jalmevel.android.utils.rx.RxErrorRunnable
    public final void run(Throwable th) {
        // Selector 5 routes the error to FeaturePaywallViewModel, and every other value routes it
        // to ReferFriendViewModel.
        switch (this.$r8$classId) {
            case 5:
                FeaturePaywallViewModel.$r8$lambda$0215KbBvouIbvJAsOVIH_gq_RPg(th);
                return;
            default:
                ReferFriendViewModel.$r8$lambda$9tWJwUFqt_HRyskLVFPVdZSzc54(th);
                return;
        }
    }
}
