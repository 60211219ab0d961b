/*
 * Applies each frame of a ValueAnimator to one target, choosing what to change by a numeric mode
 * fixed at construction. The target's type and the animator's value type must match the mode:
 * Integer for modes 0, 1, 4 and 8, and Float for 2, 3, 5 and the default. Otherwise the casts
 * throw on the first frame. ResizeTouchHelper uses mode 0 to animate a view's height.
 */
package com.instabug.survey.ui.gestures;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.slider.BaseSlider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.tooltip.TooltipDrawable;
import com.google.android.material.transition.MaterialContainerTransform$TransitionDrawable;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.wdullaer.materialdatetimepicker.time.RadialSelectorView;
import com.wdullaer.materialdatetimepicker.time.RadialTextsView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate; any value outside 0 to 10 falls to the default
     * expansion branch.
     */
    public final int classId;
    /**
     * Held strongly in every mode except 9, where it is a WeakReference to the view.
     */
    public final Object target;

    /**
     * Mode 9 keeps only a weak reference, so a running animation does not keep the selector view
     * alive.
     */
    public ViewUpdateListener(RadialSelectorView view) {
        this.classId = 9;
        this.target = new WeakReference(view);
    }

    /**
     * The caller must pair the target type with the mode number, since nothing checks it here.
     */
    public ViewUpdateListener(Object object, int i) {
        this.classId = i;
        this.target = object;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.classId) {
            // Copies the animated integer into the layout height; a 600 to 1000 animation grows
            // the view frame by frame.
            case 0:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                View view = (View) this.target;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = intValue;
                view.setLayoutParams(layoutParams);
                return;
            case 1:
                ((CollapsingToolbarLayout) this.target).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            // Scales both axes by the same value so the text keeps its proportions.
            case 2:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = (TextView) this.target;
                textView.setScaleX(floatValue);
                textView.setScaleY(floatValue);
                return;
            // The same reveal fraction goes to every label, then a redraw is posted for the next
            // animation frame.
            case 3:
                float revealFraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BaseSlider slider = (BaseSlider) this.target;
                for (TooltipDrawable label : (ArrayList<TooltipDrawable>) slider.labels) {
                    label.setRevealFraction(revealFraction);
                }
                ViewCompat.postInvalidateOnAnimation(slider);
                return;
            // The animated integer is the horizontal scroll offset; the vertical offset is pinned
            // to 0.
            case 4:
                ((TabLayout) this.target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            case 5:
                ((TextInputLayout) this.target).collapsingTextHelper.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            // Uses the animator's time fraction instead of its value and skips the update when the
            // progress already equals it.
            case 6:
                float animatedFraction = valueAnimator.getAnimatedFraction();
                MaterialContainerTransform$TransitionDrawable materialContainerTransform$TransitionDrawable = (MaterialContainerTransform$TransitionDrawable) this.target;
                if (materialContainerTransform$TransitionDrawable.progress != animatedFraction) {
                    materialContainerTransform$TransitionDrawable.updateProgress(animatedFraction);
                    return;
                }
                return;
            // Same as mode 6, for the platform variant of the drawable.
            case 7:
                float animatedFraction2 = valueAnimator.getAnimatedFraction();
                com.google.android.material.transition.platform.MaterialContainerTransform$TransitionDrawable transitionDrawable = (com.google.android.material.transition.platform.MaterialContainerTransform$TransitionDrawable) this.target;
                if (transitionDrawable.progress != animatedFraction2) {
                    transitionDrawable.updateProgress(animatedFraction2);
                    return;
                }
                return;
            // Resizes the activity's announcement view rather than the target itself.
            case 8:
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                AnnouncementActivity announcementActivity = (AnnouncementActivity) this.target;
                ViewGroup.LayoutParams layoutParams2 = announcementActivity.announcementView.getLayoutParams();
                layoutParams2.height = intValue2;
                announcementActivity.announcementView.setLayoutParams(layoutParams2);
                return;
            // If the view has already been collected, the frame is dropped.
            case 9:
                RadialSelectorView radialSelectorView = (RadialSelectorView) ((WeakReference) this.target).get();
                if (radialSelectorView != null) {
                    radialSelectorView.invalidate();
                    return;
                }
                return;
            case 10:
                ((RadialTextsView) this.target).invalidate();
                return;
            // Every unlisted mode drives the layout's expansion from a Float value.
            default:
                ((ExpandableLayout) this.target).setExpansion(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
