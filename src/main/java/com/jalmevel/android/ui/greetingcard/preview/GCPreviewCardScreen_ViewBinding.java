/*
 * Fills the preview screen's four view fields and two pixel dimensions from an inflated view tree,
 * and clears the view fields again on unbind. ButterKnife.bind in the screen finds and runs this
 * class by its name.
 */
package com.jalmevel.android.ui.greetingcard.preview;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.greetingcard.inside.GreetingCardInsideScreen;
import com.jalmevel.android.views.FoldingLayout;

public class GCPreviewCardScreen_ViewBinding implements Unbinder {
    private GCPreviewCardScreen target;

    @UiThread
    public GCPreviewCardScreen_ViewBinding(GCPreviewCardScreen target) {
        // The target itself serves as the view tree to search.
        this(target, target);
    }

    @UiThread
    public GCPreviewCardScreen_ViewBinding(GCPreviewCardScreen target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is missing or the view has another type,
        // and the string names the field in that message.
        target.frontView = Utils.findRequiredViewAsType(source, R.id.frontOfGC, "field 'frontView'", ImageView.class);
        target.foldingLayout = Utils.findRequiredViewAsType(source, R.id.foldingLayout, "field 'foldingLayout'", FoldingLayout.class);
        target.insideScreen = Utils.findRequiredViewAsType(source, R.id.insideOfGC, "field 'insideScreen'", GreetingCardInsideScreen.class);
        target.flapLayout = Utils.findRequiredViewAsType(source, R.id.flap, "field 'flapLayout'", ConstraintLayout.class);

        Resources resources = source.getContext().getResources();
        // Dimensions are converted to whole pixels.
        target.cardWidth = resources.getDimensionPixelSize(R.dimen.gc_collage_container_width);
        target.cardHeight = resources.getDimensionPixelSize(R.dimen.gc_collage_container_height);
    }

    @Override
    @CallSuper
    public void unbind() {
        GCPreviewCardScreen target = this.target;
        // A second unbind throws because the first clears the target reference; the two dimension
        // fields are left as they are.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.frontView = null;
        target.foldingLayout = null;
        target.insideScreen = null;
        target.flapLayout = null;
    }
}
