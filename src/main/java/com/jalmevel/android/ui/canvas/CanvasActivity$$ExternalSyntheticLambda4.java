/*
 * Runs a deferred action on a captured activity: a CanvasActivity callback when $r8$classId is 0,
 * and a TNBaseActivity callback for any other value.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.ui.activities.TNBaseActivity;

public final class CanvasActivity$$ExternalSyntheticLambda4 implements Runnable {
    public final int $r8$classId;
    public final TNBaseActivity f$0;

    public CanvasActivity$$ExternalSyntheticLambda4(TNBaseActivity tNBaseActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = tNBaseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        if (i == 0) {
            CanvasActivity.$r8$lambda$_LCEAlCHdwF9_5_a6_3pl6kHJJ8((CanvasActivity) this.f$0);
        } else {
            // Needs no cast, since the field is already declared as TNBaseActivity.
            TNBaseActivity.$r8$lambda$zo00mN23AwK0GhFdG0FM0KGVivI(this.f$0);
        }
    }
}
