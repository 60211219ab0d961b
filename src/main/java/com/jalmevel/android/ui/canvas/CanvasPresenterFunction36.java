/*
 * An RxJava Function that maps each value through one of eighteen static helpers and returns that
 * helper's result as the mapped value. Id 0 pairs a CanvasPresenter with a ControlsEvent. Every
 * other id pairs a stored Kotlin Function1 with the raw value, delegating to a helper on an HTTP,
 * repository, payment, presenter or use-case class.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.modules.network.http.DeviceHttp;
import com.jalmevel.android.network.managers.MembershipHttp;
import com.jalmevel.android.payment.GPayBraintreeHelper;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.SpecialPlacesRepository;
import com.jalmevel.android.ui.account.SignUpConfirmCountryValidator;
import com.jalmevel.android.ui.common.confirmation.presenters.SinglePropositionFlowConfirmationControlsPresenter;
import com.jalmevel.android.ui.controls.ControlsEvent;
import com.jalmevel.android.ui.member_tab.MemberTabViewModel;
import com.jalmevel.android.ui.order_proposition.PropositionPresenter;
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase;
import com.jalmevel.android.use_cases.product_content.SaveProductsUseCase;
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.RemoveMembershipFeaturesUseCase;
import com.jalmevel.android.use_cases.start_up.GetStartUpAssetsDataUseCase;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class CanvasPresenterFunction36 implements Function {
    /**
     * Ids 0 through 16 have their own case. 17 and any other value go to the
     * GetStartUpAssetsDataUseCase branch.
     */
    public final int $r8$classId;
    /**
     * Holds a CanvasPresenter for id 0 and a Function1 for every other id. A mismatched type fails
     * with ClassCastException when apply runs.
     */
    public final Object f$0;

    public CanvasPresenterFunction36(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Only this branch casts the incoming value, so an emission that is not a
                // ControlsEvent throws here.
                return CanvasPresenter.$r8$lambda$Y6mpawv50GzcOuR0dDiBE1mAsrY((CanvasPresenter) this.f$0, (ControlsEvent) obj);
            case 1:
                // From this branch on, the value is passed without a cast, and the Function1
                // travels with it to the helper.
                return DeviceHttp.$r8$lambda$TtCcapnl0Kfi56mFOfnQvz16kzs((Function1) this.f$0, obj);
            case 2:
                return MembershipHttp.$r8$lambda$RkiBZD3cgtmpkIAWapCEKDJyA7I((Function1) this.f$0, obj);
            case 3:
                return GPayBraintreeHelper.$r8$lambda$DTh6rknmJMtRfqLqgWlf_3ck1gY((Function1) this.f$0, obj);
            case 4:
                return ArtworkRepository.$r8$lambda$yYCN0VpAyJPCFxBZoPCxZzrxDOE((Function1) this.f$0, obj);
            case 5:
                return ImageRepositoryRefactored.$r8$lambda$XDdvNAFYSLw8DjwVzqN6EEpEfL0((Function1) this.f$0, obj);
            case 6:
                return PaymentRepositoryRefactored.$r8$lambda$RO_iydPL2xnTlgPSeXKMnK730p8((Function1) this.f$0, obj);
            case 7:
                return SpecialPlacesRepository.$r8$lambda$t1oSBfTesmPswtfpGg4JuBFtDJ8((Function1) this.f$0, obj);
            case 8:
                return SignUpConfirmCountryValidator.$r8$lambda$kjJ_IZfjwBxj0Sp344_GfIY0ooY((Function1) this.f$0, obj);
            case 9:
                return SinglePropositionFlowConfirmationControlsPresenter.$r8$lambda$05YqpYDO6BeoVGwReYZG2pjpYvc((Function1) this.f$0, obj);
            case 10:
                return MemberTabViewModel.$r8$lambda$x6HchJ953IHV8YFIRhfMmckHHTs((Function1) this.f$0, obj);
            case 11:
                return PropositionPresenter.$r8$lambda$pF8KArNxOYLT91EY2FvNDRx2AX0((Function1) this.f$0, obj);
            case 12:
                return GetContentTagsUseCase.$r8$lambda$_lgRMYscucaTCkYa_kkDlSfP_1Q((Function1) this.f$0, obj);
            case 13:
                return SaveProductsUseCase.$r8$lambda$e08XLlNegHM7eJC3CyYZaFe00zk((Function1) this.f$0, obj);
            case 14:
                return OrderConfirmationUseCase.$r8$lambda$XANVtN2T5lNR3T2vNlHOm30m6QY((Function1) this.f$0, obj);
            case 15:
                return CreateOrderCoroutineUseCase.$r8$lambda$4dPXFlr8QNe2VQHjKU1j7DxmSvE((Function1) this.f$0, obj);
            case 16:
                return RemoveMembershipFeaturesUseCase.$r8$lambda$Vyl5IKtaDKC77zyjFrtBQWpBZW8((Function1) this.f$0, obj);
            default:
                return GetStartUpAssetsDataUseCase.$r8$lambda$Y5Vlma74kmyfC5aRD_WyNUxsek4((Function1) this.f$0, obj);
        }
    }
}
