/*
 * Holds direct references to the six children of the view_family_plan_tcs layout under its
 * ConstraintLayout root: two Guidelines, an ImageView, a TextView and two plain Views. The inflate
 * overloads build the tree and hand it to bind. bind checks the children in a fixed order and
 * either returns a complete holder or throws, naming the first id it could not find. The fields
 * are final public references, so callers reach the views directly and never search by id again.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewFamilyPlanTcsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineMainEnd;

  @NonNull
  public final Guideline guidelineMainStart;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View viewDivider4;

  @NonNull
  public final View viewTc;

  private ViewFamilyPlanTcsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineMainEnd, @NonNull Guideline guidelineMainStart,
      @NonNull ImageView imageView3, @NonNull TextView textView4, @NonNull View viewDivider4,
      @NonNull View viewTc) {
    this.rootView = rootView;
    this.guidelineMainEnd = guidelineMainEnd;
    this.guidelineMainStart = guidelineMainStart;
    this.imageView3 = imageView3;
    this.textView4 = textView4;
    this.viewDivider4 = viewDivider4;
    this.viewTc = viewTc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyPlanTcsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyPlanTcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind expects.
    // Attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_family_plan_tcs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyPlanTcsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by resource name.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, if both
    // guidelines are absent, guideline_main_end is named because it is checked first.
    missingId: {
      id = R.id.guideline_main_end;
      Guideline guidelineMainEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainEnd == null) {
        break missingId;
      }

      id = R.id.guideline_main_start;
      Guideline guidelineMainStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMainStart == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view_divider_4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      id = R.id.view_tc;
      View viewTc = ViewBindings.findChildViewById(rootView, id);
      if (viewTc == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // any cast failure.
      return new ViewFamilyPlanTcsBinding((ConstraintLayout) rootView, guidelineMainEnd,
          guidelineMainStart, imageView3, textView4, viewDivider4, viewTc);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
