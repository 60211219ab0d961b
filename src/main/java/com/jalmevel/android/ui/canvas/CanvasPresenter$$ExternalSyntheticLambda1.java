/*
 * Routes an RxJava Consumer callback to one of seven handlers, chosen by the integer id fixed at
 * construction. The stored f$0 is the receiver or first argument, and the emitted value is the
 * second. Each case casts both values to the types its handler expects. If an id is paired with
 * the wrong receiver or stream type, a ClassCastException is thrown only when a value is emitted,
 * not when the consumer is built.
 */
package com.jalmevel.android.ui.canvas;

import android.widget.AutoCompleteTextView;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ui.account.settings.user.SettingsViewModel;
import com.jalmevel.android.ui.common.confirmation.presenters.CanvasFlowConfirmationControlsPresenter;
import com.jalmevel.android.ui.order_proposition.POPEvent;
import com.jalmevel.android.ui.panels.PanelsViewModel;
import com.jalmevel.android.ui.photoframe.PhotoFramePresenter;
import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewmodel.PostcardAddMapViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda1 implements Consumer {
    public final /* synthetic */ int $r8$classId;
    /**
     * Captured receiver; its runtime type must match the case that $r8$classId selects.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda1(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$r8$classId;
        Object obj2 = this.f$0;
        switch (i) {
            case 0:
                CanvasPresenter.$r8$lambda$uR8DZUUNOJgIXkGceKxoSRl6lic((CanvasPresenter) obj2, (POPEvent) obj);
                return;
            // Case 1 calls no helper. The emitted Integer is unboxed and applied directly as the
            // AutoCompleteTextView's threshold, the number of typed characters needed before
            // suggestions appear.
            case 1:
                ((AutoCompleteTextView) obj2).setThreshold(((Integer) obj).intValue());
                return;
            case 2:
                SettingsViewModel.$r8$lambda$9mQ0ulxoSGUP_aO4coOFpRPQfOE((SettingsViewModel) obj2, (String) obj);
                return;
            case 3:
                CanvasFlowConfirmationControlsPresenter.$r8$lambda$xF9zA4ejD_Cw9fc3ZO9u3fCu81E((CanvasFlowConfirmationControlsPresenter) obj2, (String) obj);
                return;
            case 4:
                PanelsViewModel.$r8$lambda$nbOaNqRtUDuJiMDyMoJdPJoGE4k((PanelsViewModel) obj2, (Optional) obj);
                return;
            case 5:
                PhotoFramePresenter.$r8$lambda$_B4VQuyLFbb5blLgM_48HFcboa8((PhotoFramePresenter) obj2, (POPEvent) obj);
                return;
            // Every id above 5, not just 6, lands here and casts the value to a List for
            // PostcardAddMapViewModel.
            default:
                PostcardAddMapViewModel.$r8$lambda$rd0ruQCA2PMBIAC588iOo0x6P1o((PostcardAddMapViewModel) obj2, (List) obj);
                return;
        }
    }
}
