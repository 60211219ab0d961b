/*
 * Binds the view_paywall_v3_floating_button layout, whose MaterialCardView root also serves as the
 * card field and holds a button, two guidelines, a title and a subtitle. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves five children by ID in a fixed order
 * and constructs the binding only when all of them are found. A missing child ends binding with a
 * NullPointerException naming that ID, so dropping or renaming one of these IDs in the layout
 * surfaces at bind time rather than on first use.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewPaywallV3FloatingButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonGetStarted;

  /**
   * Not looked up: bind assigns the cast root here, so this field equals getRoot().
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

  private ViewPaywallV3FloatingButtonBinding(@NonNull MaterialCardView rootView,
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
  public static ViewPaywallV3FloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root has no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaywallV3FloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent. Attachment is done below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.view_paywall_v3_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaywallV3FloatingButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_get_started;
      MaterialButton buttonGetStarted = rootView.findViewById(id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, but only after
      // button_get_started was found.
      MaterialCardView cardviewFamilyPlanFloatingBtn = (MaterialCardView) rootView;

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.textview_floating_btn_subtitle;
      TextView textviewFloatingBtnSubtitle = rootView.findViewById(id);
      if (textviewFloatingBtnSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_floating_btn_title;
      TextView textviewFloatingBtnTitle = rootView.findViewById(id);
      if (textviewFloatingBtnTitle == null) {
        break missingId;
      }

      return new ViewPaywallV3FloatingButtonBinding((MaterialCardView) rootView, buttonGetStarted,
          cardviewFamilyPlanFloatingBtn, guidelineEnd, guidelineStart, textviewFloatingBtnSubtitle,
          textviewFloatingBtnTitle);
    }
    // If guideline_end and guideline_start are both absent, guideline_end is named, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
