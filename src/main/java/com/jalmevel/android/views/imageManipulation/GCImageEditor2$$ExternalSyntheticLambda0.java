/*
 * Touch listener whose target is picked by the integer given at construction. With 0 it runs
 * GCImageEditor2's border-touch check. Any other value goes to a static handler in
 * IntroCollageScreenFragment. The handler's boolean is returned as the consumed flag.
 */
package com.jalmevel.android.views.imageManipulation;

import android.view.MotionEvent;
import android.view.View;

import com.jalmevel.android.ui.onboarding.IntroCollageScreenFragment;

public final /* synthetic */ class GCImageEditor2$$ExternalSyntheticLambda0 implements View.OnTouchListener {
    public final /* synthetic */ int classId;

    public /* synthetic */ GCImageEditor2$$ExternalSyntheticLambda0(int i) {
        this.classId = i;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.classId) {
            case 0:
                return GCImageEditor2.onBorderTouch(view, motionEvent);
            default:
                return IntroCollageScreenFragment.$r8$lambda$yPZ3k5VqMB_zC5zplRuxJTWmk7I(view, motionEvent);
        }
    }
}
