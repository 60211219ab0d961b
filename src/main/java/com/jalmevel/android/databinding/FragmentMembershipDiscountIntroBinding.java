/*
 * Holds references to the membership discount intro layout: the continue button, the close image,
 * two text views and six ConstraintLayout Guideline views that fix positions in the layout.
 * Inflation always goes through bind, which resolves every child by ID in declaration order and
 * only then wraps them with the ConstraintLayout root. If any lookup returns null, binding stops
 * at that child and throws an exception carrying its resource name, so callers get either a fully
 * populated object or none.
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

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentMembershipDiscountIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Guidelines are invisible positioning views, yet they are still required here, so removing one
   * from the layout makes bind fail even though nothing visible would change.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMidEnd;

  @NonNull
  public final Guideline guidelineMidStart;

  @NonNull
  public final Guideline guidelineMidVertical;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView textviewMembershipDiscountSubtitle;

  @NonNull
  public final TextView textviewMembershipDiscountTitle;

  private FragmentMembershipDiscountIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull ImageView closeBtn,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMidEnd,
      @NonNull Guideline guidelineMidStart, @NonNull Guideline guidelineMidVertical,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextView textviewMembershipDiscountSubtitle,
      @NonNull TextView textviewMembershipDiscountTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.closeBtn = closeBtn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMidEnd = guidelineMidEnd;
    this.guidelineMidStart = guidelineMidStart;
    this.guidelineMidVertical = guidelineMidVertical;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.textviewMembershipDiscountSubtitle = textviewMembershipDiscountSubtitle;
    this.textviewMembershipDiscountTitle = textviewMembershipDiscountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipDiscountIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller adds getRoot to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipDiscountIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind needs as its search
    // start and as the root field.
    View root = inflater.inflate(R.layout.fragment_membership_discount_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipDiscountIntroBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every null check one shared exit; only the final return skips the
    // throw below.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      // The XML ID uses underscores while the field is camel case; this line is what maps one to
      // the other, so renaming the ID in the layout needs this line changed too.
      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_mid_end;
      Guideline guidelineMidEnd = rootView.findViewById(id);
      if (guidelineMidEnd == null) {
        break missingId;
      }

      id = R.id.guideline_mid_start;
      Guideline guidelineMidStart = rootView.findViewById(id);
      if (guidelineMidStart == null) {
        break missingId;
      }

      id = R.id.guideline_mid_vertical;
      Guideline guidelineMidVertical = rootView.findViewById(id);
      if (guidelineMidVertical == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.textviewMembershipDiscountSubtitle;
      TextView textviewMembershipDiscountSubtitle = rootView.findViewById(id);
      if (textviewMembershipDiscountSubtitle == null) {
        break missingId;
      }

      id = R.id.textviewMembershipDiscountTitle;
      TextView textviewMembershipDiscountTitle = rootView.findViewById(id);
      if (textviewMembershipDiscountTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups, from buttonContinue to textviewMembershipDiscountTitle,
      // have succeeded; the cast of the root to ConstraintLayout comes last.
      return new FragmentMembershipDiscountIntroBinding((ConstraintLayout) rootView, buttonContinue,
          closeBtn, guidelineEnd, guidelineMidEnd, guidelineMidStart, guidelineMidVertical,
          guidelineStart, guidelineTop, textviewMembershipDiscountSubtitle,
          textviewMembershipDiscountTitle);
    }
    // Example: if guideline_mid_vertical is absent, the first five lookups succeed and id holds
    // R.id.guideline_mid_vertical at the break. The thrown message then ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
