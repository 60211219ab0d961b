/*
 * Binds the view_family_plan_how_it_works layout: a ConstraintLayout root with two guidelines, a
 * Lottie animation view and three text views. Callers inflate it through either inflate overload
 * or hand an existing root to bind. bind requires all six children, checks them in a fixed order
 * and throws on the first one absent. The fields are final, and the binding itself sets no text
 * and starts no animation.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class ViewFamilyPlanHowItWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as LottieAnimationView so callers can reach its animation methods directly; bind only
   * stores it.
   */
  @NonNull
  public final LottieAnimationView lottieviewHowItWorks;

  @NonNull
  public final TextView textviewHowItWorksFooterSubtitle;

  @NonNull
  public final TextView textviewHowItWorksSubtitle;

  @NonNull
  public final TextView textviewHowItWorksTitle;

  private ViewFamilyPlanHowItWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull LottieAnimationView lottieviewHowItWorks,
      @NonNull TextView textviewHowItWorksFooterSubtitle,
      @NonNull TextView textviewHowItWorksSubtitle, @NonNull TextView textviewHowItWorksTitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lottieviewHowItWorks = lottieviewHowItWorks;
    this.textviewHowItWorksFooterSubtitle = textviewHowItWorksFooterSubtitle;
    this.textviewHowItWorksSubtitle = textviewHowItWorksSubtitle;
    this.textviewHowItWorksTitle = textviewHowItWorksTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyPlanHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyPlanHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; with true it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_family_plan_how_it_works, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyPlanHowItWorksBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      // guideline_end and guideline_start are also looked up by the policy and floating-button
      // bindings; the search runs only under this root, so these ids resolve to this layout's own
      // guidelines.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.lottieview_how_it_works;
      LottieAnimationView lottieviewHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (lottieviewHowItWorks == null) {
        break missingId;
      }

      id = R.id.textview_how_it_works_footer_subtitle;
      TextView textviewHowItWorksFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewHowItWorksFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_how_it_works_subtitle;
      TextView textviewHowItWorksSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewHowItWorksSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_how_it_works_title;
      TextView textviewHowItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewHowItWorksTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast to ConstraintLayout fixes
      // the type that getRoot() returns.
      return new ViewFamilyPlanHowItWorksBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, lottieviewHowItWorks, textviewHowItWorksFooterSubtitle,
          textviewHowItWorksSubtitle, textviewHowItWorksTitle);
    }
    // id holds the first lookup that failed. For example, a missing lottieview_how_it_works is
    // reported after both guidelines pass, and the three text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
