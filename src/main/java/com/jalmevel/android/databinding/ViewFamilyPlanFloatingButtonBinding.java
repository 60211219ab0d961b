/*
 * Binds the floating get-started card, whose root is a MaterialCardView rather than a
 * ConstraintLayout. The same root object is exposed twice, through getRoot() and as
 * cardviewFamilyPlanFloatingBtn. bind checks five child views in order: the button, two guidelines
 * and two text views. It throws naming the first one that is absent, and it takes the card itself
 * from the root without any lookup.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewFamilyPlanFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonGetStarted;

  /**
   * Refers to the same object as rootView, so changes made through either name affect the one
   * card.
   */
  @NonNull
  public final MaterialCardView cardviewFamilyPlanFloatingBtn;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView textviewFloatingBtnSubtitle;

  @NonNull
  public final TextView textviewFloatingBtnTitle;

  private ViewFamilyPlanFloatingButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonGetStarted,
      @NonNull MaterialCardView cardviewFamilyPlanFloatingBtn, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView textviewFloatingBtnSubtitle,
      @NonNull TextView textviewFloatingBtnTitle) {
    this.rootView = rootView;
    this.buttonGetStarted = buttonGetStarted;
    this.cardviewFamilyPlanFloatingBtn = cardviewFamilyPlanFloatingBtn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.textviewFloatingBtnSubtitle = textviewFloatingBtnSubtitle;
    this.textviewFloatingBtnTitle = textviewFloatingBtnTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyPlanFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyPlanFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the card root itself, which bind then searches; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.view_family_plan_floating_button, parent, false);
    // The addView call is the only attach step, so true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyPlanFloatingButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.button_get_started;
      MaterialButton buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      // No lookup is made here: the card is the root itself, and findChildViewById searches only
      // views below the root, so the card is taken by casting. A root that is not a
      // MaterialCardView throws ClassCastException at this point, before the remaining ids are
      // checked.
      MaterialCardView cardviewFamilyPlanFloatingBtn = (MaterialCardView) rootView;

      // The cast above leaves id unchanged, so it is updated only now; a failure in this lookup
      // reports guideline_end, not button_get_started.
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

      id = R.id.textview_floating_btn_subtitle;
      TextView textviewFloatingBtnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFloatingBtnSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_floating_btn_title;
      TextView textviewFloatingBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFloatingBtnTitle == null) {
        break missingId;
      }

      return new ViewFamilyPlanFloatingButtonBinding((MaterialCardView) rootView, buttonGetStarted,
          cardviewFamilyPlanFloatingBtn, guidelineEnd, guidelineStart, textviewFloatingBtnSubtitle,
          textviewFloatingBtnTitle);
    }
    // Example: if textview_floating_btn_subtitle is missing, the first three lookups succeed, the
    // message carries that name, and the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
