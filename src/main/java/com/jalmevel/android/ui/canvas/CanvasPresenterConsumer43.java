/*
 * An RxJava Consumer that routes each emission to one of seven static handlers, pairing it with
 * the owner captured at construction. The id stored at construction chooses the handler. Both the
 * owner and the emission are cast to that handler's parameter types before the call, so a mismatch
 * surfaces as ClassCastException inside accept.
 */
package com.jalmevel.android.ui.canvas;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ui.dev_tools.DevToolsViewModel;
import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallViewModel;
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryPresenter;
import com.jalmevel.android.ui.order_proposition.POPEvent;
import com.jalmevel.android.ui.payment.add.AddPaymentMethodPresenter;
import com.jalmevel.android.ui.photoframe.PhotoFramePresenter;
import com.jalmevel.android.ui.splash.SplashScreenViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CanvasPresenterConsumer43 implements Consumer {
    /**
     * Cases 0 through 5 are explicit. Every other value reaches the SplashScreenViewModel branch.
     */
    public final int $r8$classId;
    /**
     * Must be an instance of the class named in the selected branch, for example a
     * DevToolsViewModel for id 1.
     */
    public final Object f$0;

    public CanvasPresenterConsumer43(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CanvasPresenter.$r8$lambda$I9q6WL__f90HIVKWMTtlnXykjic((CanvasPresenter) this.f$0, (String) obj);
                return;
            case 1:
                DevToolsViewModel.$r8$lambda$VtQMN2qa4e03P2Q3UKeN9KBpLh0((DevToolsViewModel) this.f$0, (List) obj);
                return;
            case 2:
                FamilyPlansPaywallViewModel.$r8$lambda$GasPuID_TNyNNQRGcJN6XoJbgJ0((FamilyPlansPaywallViewModel) this.f$0, (Optional) obj);
                return;
            case 3:
                // This branch passes the emission without a cast, so it accepts values of any
                // type. Only the presenter itself is cast.
                BaseSummaryPresenter.$r8$lambda$jNgV2Tr2bJuO0y0xcDGIWe01uX4((BaseSummaryPresenter) this.f$0, obj);
                return;
            case 4:
                AddPaymentMethodPresenter.$r8$lambda$zDIH9ME0sLqMUnCFECbgSiWkJNw((AddPaymentMethodPresenter) this.f$0, (List) obj);
                return;
            case 5:
                PhotoFramePresenter.$r8$lambda$kHNvQfc28woMiltCJa2MfuvgaS0((PhotoFramePresenter) this.f$0, (POPEvent) obj);
                return;
            default:
                // A null Boolean emission is passed through as is, because no unboxing happens
                // here.
                SplashScreenViewModel.$r8$lambda$RwXXaK_bmqpGOqcROmzvtUocpfM((SplashScreenViewModel) this.f$0, (Boolean) obj);
                return;
        }
    }
}
