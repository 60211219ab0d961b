/*
 * Binds the view_cancellation_flow_header layout: a ConstraintLayout root with end and start
 * Guidelines, a background ImageView and title and subtitle TextViews. Both inflate overloads
 * inflate the layout, optionally add it to a parent, then call bind. bind looks up the five
 * children by id, end guideline first, and passes them with the cast root to the private
 * constructor. If any lookup returns null, bind throws instead of returning a partly filled
 * holder.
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

public final class ViewCancellationFlowHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView manageMembershipBg;

  @NonNull
  public final TextView manageMembershipHeaderSubtitle;

  @NonNull
  public final TextView manageMembershipHeaderTitle;

  /**
   * The constructor is private, so bind is the only caller, and every argument has already passed
   * its null check there.
   */
  private ViewCancellationFlowHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView manageMembershipBg,
      @NonNull TextView manageMembershipHeaderSubtitle,
      @NonNull TextView manageMembershipHeaderTitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.manageMembershipBg = manageMembershipBg;
    this.manageMembershipHeaderSubtitle = manageMembershipHeaderSubtitle;
    this.manageMembershipHeaderTitle = manageMembershipHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancellationFlowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancellationFlowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only contributes layout params. The
    // optional addView afterward keeps attachment separate from binding.
    View root = inflater.inflate(R.layout.view_cancellation_flow_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancellationFlowHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Order: guideline_end, guideline_start, manage_membership_bg, the subtitle, then the title.
    // Because the end guideline is checked before the start one, the first missing id reported
    // follows this order, not screen position.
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

      id = R.id.manage_membership_bg;
      ImageView manageMembershipBg = ViewBindings.findChildViewById(rootView, id);
      if (manageMembershipBg == null) {
        break missingId;
      }

      id = R.id.manage_membership_header_subtitle;
      TextView manageMembershipHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (manageMembershipHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.manage_membership_header_title;
      TextView manageMembershipHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageMembershipHeaderTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed. Any other root
      // type fails here with ClassCastException.
      return new ViewCancellationFlowHeaderBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, manageMembershipBg, manageMembershipHeaderSubtitle,
          manageMembershipHeaderTitle);
    }
    // id names the lookup that broke out. For example, if only the title is missing, id is
    // manage_membership_header_title, and the thrown message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
