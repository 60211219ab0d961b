/*
 * Routes a view click, with the clicked View, to CanvasActivity for id 0, AddressSearchFragment
 * for id 1, or FlowConfirmationControlsScreen for any other id.
 */
package com.jalmevel.android.ui.canvas;

import android.view.View;

import com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen;

public final class CanvasActivity$$ExternalSyntheticLambda20 implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;

    public CanvasActivity$$ExternalSyntheticLambda20(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The selector alone picks the branch, and a wrong pairing of selector and object shows up
        // as a ClassCastException on click.
        int i = this.$r8$classId;
        if (i == 0) {
            CanvasActivity.$r8$lambda$9ZFmCwQNBpPnOcxzCo7tJDX1jYU((CanvasActivity) this.f$0, view);
        } else if (i == 1) {
            AddressSearchFragment.$r8$lambda$6pYNJijur43kOdEO1rs4_tHJR60((AddressSearchFragment) this.f$0, view);
        } else {
            FlowConfirmationControlsScreen.$r8$lambda$87zii9a_ZG8z69hFSvHH4UqCWRg((FlowConfirmationControlsScreen) this.f$0, view);
        }
    }
}
