/*
 * A stateless object that serves as an RxJava Predicate and as an error callback, with the two
 * methods reading the same selector differently. test uses 0 and 1 for the CanvasEvent and Data
 * checks and treats any other value as an OptionalResult presence check. run uses 3 for
 * BaseSummaryPresenter and any other value for TimelinePresenter. Selector 3 therefore means an
 * OptionalResult test in one method and the BaseSummaryPresenter handler in the other.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryPresenter;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelinePresenter;
import com.jalmevel.android.utils.rx.RxErrorRunnable;

import io.reactivex.functions.Predicate;

public final class CanvasPresenter$$ExternalSyntheticLambda30 implements Predicate, RxErrorRunnable {
    public final int $r8$classId;

    public CanvasPresenter$$ExternalSyntheticLambda30(int i) {
        this.$r8$classId = i;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$CyVXuBxD7jVHkT5A0Shek8EKhVY((CanvasEvent) obj);
            case 1:
                return OrderRepository.$r8$lambda$MHiKOdcZd_ur9TcEsg8jSwncXLA((Data) obj);
            default:
                // Passes only items whose OptionalResult holds a value, so empty results are
                // dropped from the stream.
                return ((OptionalResult) obj).isPresent();
        }
    }

    @Override // com.jalmevel.android.utils.rx.RxErrorRunnable
    public final void run(Throwable th) {
        switch (this.$r8$classId) {
            case 3:
                BaseSummaryPresenter.$r8$lambda$jAm_s28UYbknF_F8JlUVvPpt_jI(th);
                return;
            default:
                TimelinePresenter.$r8$lambda$yNDUDTQJ7U3z_E2IgCeLky3uEEM(th);
                return;
        }
    }
}
