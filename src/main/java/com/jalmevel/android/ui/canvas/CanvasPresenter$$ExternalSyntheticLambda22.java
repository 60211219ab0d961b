/*
 * Shared RxJava Consumer that forwards each emitted value to one of eight handlers across several
 * presenters and view models, chosen by the id fixed at construction. f$0 holds the receiver,
 * except for id 6, where it holds a Kotlin Function0 callback; the emission is the second
 * argument. Casts happen inside accept. A mismatch between id, receiver and stream type therefore
 * shows up as a ClassCastException only when a value arrives, not when the consumer is built.
 */
package com.jalmevel.android.ui.canvas;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsPresenter;
import com.jalmevel.android.ui.base.reactive.ActivityResult;
import com.jalmevel.android.ui.common.confirmation.presenters.CanvasFlowConfirmationControlsPresenter;
import com.jalmevel.android.ui.controls.ControlsPresenter;
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryPresenter;
import com.jalmevel.android.ui.panels.PanelsViewModel;
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinator;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda22 implements Consumer {
    public final /* synthetic */ int $r8$classId;
    /**
     * Untyped, so one class can carry presenters, view models or a Function0; the case for the id
     * decides the cast.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda22(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$r8$classId;
        Object obj2 = this.f$0;
        switch (i) {
            case 0:
                CanvasPresenter.$r8$lambda$3z_n6UeZEfezi3qHZn0SwD1MMoE((CanvasPresenter) obj2, (Canvas) obj);
                return;
            case 1:
                ConnectedAccountsPresenter.$r8$lambda$MDhzvIBWYlYLAYIJ9pQx6USjMYY((ConnectedAccountsPresenter) obj2, (String) obj);
                return;
            case 2:
                CanvasFlowConfirmationControlsPresenter.$r8$lambda$FvCp49nGo3Zc8A2_oxuCVJE00WY((CanvasFlowConfirmationControlsPresenter) obj2, (Optional) obj);
                return;
            case 3:
                // Id 3 hands a Boolean to ControlsPresenter, with the presenter as the first
                // argument.
                ControlsPresenter.$r8$lambda$HU1KAFCjaiEV3B9IpSRZmt8b8zM((ControlsPresenter) obj2, (Boolean) obj);
                return;
            case 4:
                BaseSummaryPresenter.$r8$lambda$nwiYWgaa01mM7nA1iVUWc_BUjCs((BaseSummaryPresenter) obj2, (ActivityResult) obj);
                return;
            case 5:
                PanelsViewModel.$r8$lambda$qXahDEhm9yJVSGKEWDUHnhkCCEM((PanelsViewModel) obj2, (Optional) obj);
                return;
            case 6:
                // Here f$0 is not an owner object but a Kotlin function with no arguments, passed
                // to ProductFlowCoordinator together with the Boolean.
                ProductFlowCoordinator.$r8$lambda$EbUYnixCTn32fiL6RMGZjxAoASU((Function0) obj2, (Boolean) obj);
                return;
            // Ids 7 and above forward the value without a cast to TextEditorViewModel, so an
            // emission of any type is accepted.
            default:
                TextEditorViewModel.$r8$lambda$zuzaizHYHy69g1bEZUo96FPk9rM((TextEditorViewModel) obj2, obj);
                return;
        }
    }
}
