/*
 * One object that serves as any of four callback types: an Rx error handler, a Play services task
 * completion listener, an RxJava predicate and a task failure listener. The integer given to the
 * constructor picks the branch in run and test. Each branch forwards the argument to a static
 * helper of a presenter, view model, repository or app class, or, for id 8, checks an
 * OptionalResult directly. onFailure and onComplete ignore the id and always call their single
 * handler. run and test use different sets of ids, so an instance is only useful for the interface
 * its id was meant for.
 */
package com.jalmevel.android.prefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.di.appInitializer.FirebaseInitializer;
import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerPresenter;
import com.jalmevel.android.ui.address_book.address_search.PlacesAutoCompleteAdapter;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewPresenter;
import com.jalmevel.android.ui.family_plan.invite.InviteViewModel;
import com.jalmevel.android.ui.history.order_summary.OrderSummaryPresenter;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelinePresenter;
import com.jalmevel.android.ui.main.MainViewModel;
import com.jalmevel.android.ui.member_tab.MemberTabViewModel;
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel;
import com.jalmevel.android.ui.payment.StripeHelper;
import com.jalmevel.android.ui.payment.add.AddPaymentMethodPresenter;
import com.jalmevel.android.ui.paywall.ManageMembershipPresenter;
import com.jalmevel.android.ui.paywall.membership.discount.viewmodel.DiscountedPaywallViewModel;
import com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel.AddPaymentMethodViewModel;
import com.jalmevel.android.ui.productflow.checkout.viewmodel.ProductFlowCheckoutViewModel;
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.ProductFlowConfirmationViewModel;
import com.jalmevel.android.utils.rx.RxErrorRunnable;

import io.reactivex.functions.Predicate;

/**
 * Which of the implemented interfaces is actually used depends on where the instance is
 * registered. The id must match that use.
 */
public final class PaymentPrefsRxAdapter implements RxErrorRunnable, OnCompleteListener, Predicate, OnFailureListener {
    /**
     * Fixed at construction and shared by run and test, so one instance maps to exactly one branch
     * in each.
     */
    public final int classId;

    public PaymentPrefsRxAdapter(int i) {
        this.classId = i;
    }

    @Override // com.jalmevel.android.utils.rx.RxErrorRunnable
    public final void run(Throwable th) {
        // Ids 1, 2, 11 and 13 to 28 have their own branch. Any other id, such as 8 or 9, falls to
        // the default and is handled as a product flow confirmation error.
        switch (this.classId) {
            case 1:
                ApplicationController.$r8$lambda$HX3Fd1ovC1E65ybJHwL8ZeW4UF8(th);
                return;
            case 2:
                ApplicationController.$r8$lambda$2pB9DsF8G42tk1Dq2r77Ci_2mhU(th);
                return;
            case 11:
                CreditLedgerPresenter.$r8$lambda$sC7dqczUo11qpOAcRPzLh3UOEQw(th);
                return;
            case 13:
                AddCreditNewPresenter.$r8$lambda$Ivg7FnxwCOdPezRArM4YBMKUwHA(th);
                return;
            case 14:
                InviteViewModel.$r8$lambda$N0m7BK8dpn81LecoW4JcgDuzIzo(th);
                return;
            case 15:
                OrderSummaryPresenter.$r8$lambda$qw4LnCj14md8pQ_z6o7yLy6CJcI(th);
                return;
            case 16:
                TimelinePresenter.$r8$lambda$_CZ_4fnEs3SPHJMj4XAUgCEmUM0(th);
                return;
            case 17:
                MainViewModel.$r8$lambda$kk0FnWPDaMrs_Q34B_XNVYIFIMI(th);
                return;
            case 18:
                MemberTabViewModel.$r8$lambda$Pc7sQYslvkeWBS5XP_ht2SPuqs0(th);
                return;
            case 19:
                OnBoardingViewModel.$r8$lambda$b0DQVeUEobuzbXDdCjZF7_ib_z4(th);
                return;
            case 20:
                OnBoardingViewModel.$r8$lambda$DWX3yNkpfRe9H4FFVWlG1sOQouk(th);
                return;
            case 21:
                OnBoardingViewModel.$r8$lambda$CQv48_7_9_iEgyipvRjDTOoVX3E(th);
                return;
            case 22:
                StripeHelper.$r8$lambda$C_MgpV1A1SRUDYNELJZYEV3lGs8(th);
                return;
            case 23:
                AddPaymentMethodPresenter.$r8$lambda$B5PVK3GSlLNjzVtE2RSktk39HpQ(th);
                return;
            case 24:
                ManageMembershipPresenter.$r8$lambda$tI_EdBvO4MJbw0hyva5oVuiwPWA(th);
                return;
            case 25:
                DiscountedPaywallViewModel.$r8$lambda$GQLIjQXOxkJgeb5GdZ3nwuDvoSo(th);
                return;
            case 26:
                DiscountedPaywallViewModel.$r8$lambda$prhhlk94mbZUdLM6GGBbyx3kO6I(th);
                return;
            case 27:
                AddPaymentMethodViewModel.$r8$lambda$bnslo05cWeJ10_kjeG3EQn_KILY(th);
                return;
            case 28:
                ProductFlowCheckoutViewModel.$r8$lambda$fCelUaE2lgd6w6M7m4Pl9sNHyHM(th);
                return;
            // Reached by id 29 and by every id without its own case above.
            default:
                ProductFlowConfirmationViewModel.$r8$lambda$N6CZjiDh_JBmRAZxRXhjuKyXeGI(th);
                return;
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // Only ids 8 and 9 have their own branch. Every other id is treated as a PaymentMethod
        // check, so a wrong input type throws ClassCastException.
        switch (this.classId) {
            case 8:
                // Passes only OptionalResult values that hold something.
                return ((OptionalResult) obj).isPresent();
            case 9:
                return PaymentRepository.$r8$lambda$pCl6M9OxMHusEjpfsfk78eckT9E((Data) obj);
            // Reached by any id other than 8 or 9; the object must be a PaymentMethod.
            default:
                return PaymentRepository.$r8$lambda$gwWBF7mTrxYGWidOIEbAEAP0ys8((PaymentMethod) obj);
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Ignores the id, so every instance registered as a failure listener passes the exception
        // to the same places prediction handler.
        PlacesAutoCompleteAdapter.PredictionHolder.$r8$lambda$JJlaPLQlielQ9e2cz8kMbQFUbgg(exc);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Ignores the id; every completion goes to the same Firebase initializer handler.
        FirebaseInitializer.$r8$lambda$mBlGOAhJpg8areaf6PrIZxPD1Og(task);
    }
}
