/*
 * Forwards each item from an RxJava stream to one of six static handlers, picked by the selector
 * given at construction, with the stored object cast to the handler's class as the first argument.
 * The targets range from the canvas and onboarding screens to panels, family recipients, envelope
 * backs and photo frames, so one class serves unrelated subscriptions.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientViewModel;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back.EnvelopeBackPresenter;
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel;
import com.jalmevel.android.ui.panels.PanelsViewModel;
import com.jalmevel.android.ui.photoframe.PhotoFramePresenter;
import com.jalmevel.android.use_cases.on_boarding.SocialAuthUseCase;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Pair;

public final class CanvasPresenter$$ExternalSyntheticLambda49 implements Consumer {
    /**
     * Branch selector; fixed once the instance is built.
     */
    public final int $r8$classId;
    /**
     * Target object; its runtime class must match the branch the selector chooses.
     */
    public final Object f$0;

    public CanvasPresenter$$ExternalSyntheticLambda49(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // For example, selector 4 casts f$0 to PanelsViewModel and the item to a kotlin Pair.
        // Selectors 7 and -1 both reach the PhotoFramePresenter branch, because only 0 through 4
        // have their own case.
        switch (this.$r8$classId) {
            case 0:
                CanvasPresenter.$r8$lambda$eBmlBKnmXnkmbIFuzfb7wyA3q5U((CanvasPresenter) this.f$0, (List) obj);
                return;
            case 1:
                FamilyRecipientViewModel.$r8$lambda$_i0mJ_Oi5JxmvnIBwYvvRZ799Zo((FamilyRecipientViewModel) this.f$0, (Boolean) obj);
                return;
            case 2:
                EnvelopeBackPresenter.$r8$lambda$oXv1gYpTYl8FLccNjZVNx3aY50I((EnvelopeBackPresenter) this.f$0, (Order2) obj);
                return;
            case 3:
                OnBoardingViewModel.$r8$lambda$atDNk0K8fc7JfTgSFWY5xY34xCg((OnBoardingViewModel) this.f$0, (SocialAuthUseCase.SocialAuthState) obj);
                return;
            case 4:
                PanelsViewModel.$r8$lambda$3hgfkwXeOQqCZP8dJk2DbsoqQds((PanelsViewModel) this.f$0, (Pair) obj);
                return;
            default:
                PhotoFramePresenter.$r8$lambda$BI5Ls234yWIni7Fad1kArxgtDvE((PhotoFramePresenter) this.f$0, (List) obj);
                return;
        }
    }
}
