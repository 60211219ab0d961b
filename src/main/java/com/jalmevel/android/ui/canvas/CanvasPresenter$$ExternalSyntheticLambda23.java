/*
 * Consumer that sends each emitted value to one of seven handlers, selected by the constructor's
 * id, with f$0 as the first argument and the emission as the second. Most ids pair f$0 with a
 * presenter or view model. Id 1 instead passes a CountDownLatch, and leaves the emission uncast.
 * Any id above 5 reaches the TextEditorViewModel handler.
 */
package com.jalmevel.android.ui.canvas;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.modules.database.entities.OrderEntity;
import com.jalmevel.android.modules.network.data.Data;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel;
import com.jalmevel.android.ui.panels.PanelsViewModel;
import com.jalmevel.android.ui.paywall.ManageMembershipPresenter;
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel.GreetingCardAddMessageViewModel;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda23 implements Consumer {
    public final /* synthetic */ int $r8$classId;
    /**
     * Holds the receiver, or a CountDownLatch for id 1; its runtime type must match the chosen
     * case.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda23(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$r8$classId;
        Object obj2 = this.f$0;
        switch (i) {
            case 0:
                CanvasPresenter.$r8$lambda$3jUrJcC8Hmij07FWQnxbqzgW98g((CanvasPresenter) obj2, (Canvas) obj);
                return;
            case 1:
                // The same latch object that was passed to the constructor goes to the handler.
                // The value is not cast, so any emission type is accepted.
                CanvasPresenter.$r8$lambda$A26Isxc1DNs0azFrcAtFRNnpzBU((CountDownLatch) obj2, obj);
                return;
            case 2:
                OnBoardingViewModel.$r8$lambda$nnv206SbBvEUALvpvBv8Uky6gX4((OnBoardingViewModel) obj2, (Data) obj);
                return;
            case 3:
                PanelsViewModel.$r8$lambda$6SBwZkuhHHYKQDw6theX23PUrZE((PanelsViewModel) obj2, (List) obj);
                return;
            case 4:
                ManageMembershipPresenter.$r8$lambda$dlRdCIwwD9aiOvCZy4C3CE15Vxw((ManageMembershipPresenter) obj2, (Optional) obj);
                return;
            case 5:
                // Id 5 expects OrderEntity values from the database, unlike the Data and List
                // values that ids 2 and 3 expect.
                GreetingCardAddMessageViewModel.$r8$lambda$qdPQP0qHrxZtiyWdm2g1tANlOts((GreetingCardAddMessageViewModel) obj2, (OrderEntity) obj);
                return;
            // Ids 6 and above treat the value as a PostcardOrder.
            default:
                TextEditorViewModel.$r8$lambda$MmHcO5ek9LjQ7XMUhY3qrrhQ2n0((TextEditorViewModel) obj2, (PostcardOrder) obj);
                return;
        }
    }
}
