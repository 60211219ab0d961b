/*
 * Binds the view_family_plan_policy layout: a ConstraintLayout root holding two guidelines and a
 * title and subtitle text view. inflate creates the layout and passes its root to bind, and bind
 * also accepts a root inflated elsewhere. All four children must be present. If one is absent,
 * bind throws naming the first missing id in its fixed lookup order.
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

import com.jalmevel.android.R;

public final class ViewFamilyPlanPolicyBinding implements ViewBinding {
  /**
   * Private; callers get it only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView textviewPrivacySectionSubtitle;

  @NonNull
  public final TextView textviewPrivacySectionTitle;

  /**
   * Private, so bind is the only place instances are made, after all four lookups have succeeded.
   */
  private ViewFamilyPlanPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView textviewPrivacySectionSubtitle,
      @NonNull TextView textviewPrivacySectionTitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.textviewPrivacySectionSubtitle = textviewPrivacySectionSubtitle;
    this.textviewPrivacySectionTitle = textviewPrivacySectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyPlanPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyPlanPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the layout root; the view is added by hand below, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_family_plan_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyPlanPolicyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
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

      // The subtitle is checked before the title, so if both are missing the error names
      // textview_privacy_section_subtitle.
      id = R.id.textview_privacy_section_subtitle;
      TextView textviewPrivacySectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrivacySectionSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_privacy_section_title;
      TextView textviewPrivacySectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrivacySectionTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ViewFamilyPlanPolicyBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, textviewPrivacySectionSubtitle, textviewPrivacySectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id ends in a NullPointerException carrying its resource name; no partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
