/*
 * Bundles four unrelated callbacks in one class: an ExoPlayer consumer that notifies a DRM event
 * dispatcher, an extractor factory, an RxJava predicate on CanvasEvent, and an error handler. Only
 * the error handler reads $r8$classId; the other three behave the same whatever id was given.
 */
package com.jalmevel.android.ui.canvas;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.util.Consumer;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingViewModel;
import com.jalmevel.android.ui.productflow.checkout.viewmodel.ProductFlowCheckoutViewModel;
import com.jalmevel.android.utils.rx.RxErrorRunnable;

import io.reactivex.functions.Predicate;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda17 implements Consumer, ExtractorsFactory, Predicate, RxErrorRunnable {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda17(int i) {
        this.$r8$classId = i;
    }

    /**
     * Tells each dispatcher passed in that DRM keys were removed; the method returns nothing.
     */
    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }

    @Override
    public final Extractor[] createExtractors() {
        // Builds a new one-element array holding a new Ac3Extractor on every call, so no two
        // callers share extractor state.
        return new Extractor[]{new Ac3Extractor()};
    }

    @Override
    public final void run(Throwable th) {
        // Id 3 routes the Throwable to MembershipGiftingViewModel; every other id, including 0,
        // goes to ProductFlowCheckoutViewModel.
        switch (this.$r8$classId) {
            case 3:
                MembershipGiftingViewModel.$r8$lambda$FFi1Uy8IVMqYghdvx10hBIIFKJg(th);
                return;
            default:
                ProductFlowCheckoutViewModel.$r8$lambda$yQkSWRxGdobvJopKAPfKRSGnpkE(th);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        return CanvasPresenter.$r8$lambda$Ov3G8cp0LVuL7e1pMgRayTZfRC0((CanvasEvent) obj);
    }
}
