/*
 * Runs one of six deferred actions chosen by $r8$classId, casting the captured object to the type
 * each case expects: a CanvasActivity callback, a profile-installer step given a Context, a player
 * layout state change, a ConfigsFetcher callback, or a MembershipGiftingViewHolder or
 * ProductFlowMainFragment callback.
 */
package com.jalmevel.android.ui.canvas;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.exoplayer2.ui.StyledPlayerControlViewLayoutManager;
import com.dortatix.android.main.sdk_configs.ConfigsFetcher;
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingAdapter;
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment;

public final class CanvasActivity$$ExternalSyntheticLambda11 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    public CanvasActivity$$ExternalSyntheticLambda11(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0 to 4 are matched exactly, and every other value goes to the
        // ProductFlowMainFragment branch.
        int i = this.$r8$classId;
        if (i == 0) {
            CanvasActivity.$r8$lambda$FdT1wpvPUn0PRQKvv34ee4NLZf4((CanvasActivity) this.f$0);
            return;
        }
        if (i == 1) {
            ProfileInstallerInitializer.$r8$lambda$nvFqT5BztGB_MvszW9GUTUoI9rw((Context) this.f$0);
            return;
        }
        if (i == 2) {
            ((StyledPlayerControlViewLayoutManager) this.f$0).setUxState(2);
            return;
        }
        if (i == 3) {
            ConfigsFetcher.$r8$lambda$Rys6ui5gIvpwbrsX5oSshN7Ofes((ConfigsFetcher) this.f$0);
        } else if (i == 4) {
            MembershipGiftingAdapter.MembershipGiftingViewHolder.$r8$lambda$JRaAys9ztdrQoGqycYst4N50mDM((MembershipGiftingAdapter.MembershipGiftingViewHolder) this.f$0);
        } else {
            ProductFlowMainFragment.$r8$lambda$uKgboZKdhdlRy_JJTZOIGEKUZtM((ProductFlowMainFragment) this.f$0);
        }
    }
}
