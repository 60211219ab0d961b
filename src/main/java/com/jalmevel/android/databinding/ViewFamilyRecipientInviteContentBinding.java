/*
 * Binds the view_family_recipient_invite_content layout to typed fields: a NestedScrollView root
 * holding three Guidelines, a MaterialCardView, a TextView and a RecyclerView. Both inflate
 * overloads build the hierarchy and pass it to bind. bind resolves the six children in a fixed
 * order and throws on the first one missing. It never returns a binding with null fields and sets
 * no content on the views.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewFamilyRecipientInviteContentBinding implements ViewBinding {
  /**
   * The scroll view is the root returned by getRoot(). Callers add this view to a parent, not one
   * of the children below.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final MaterialCardView materialCardview;

  @NonNull
  public final TextView membershipPaywallTc;

  @NonNull
  public final RecyclerView recyclerviewFamilyInviteBenefits;

  /**
   * Reachable only through bind, which verifies each of the six child views before calling this
   * constructor.
   */
  private ViewFamilyRecipientInviteContentBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull MaterialCardView materialCardview,
      @NonNull TextView membershipPaywallTc,
      @NonNull RecyclerView recyclerviewFamilyInviteBenefits) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.materialCardview = materialCardview;
    this.membershipPaywallTc = membershipPaywallTc;
    this.recyclerviewFamilyInviteBenefits = recyclerviewFamilyInviteBenefits;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyRecipientInviteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyRecipientInviteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching but still lets parent determine the root's layout
    // params. The optional attach happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_family_recipient_invite_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyRecipientInviteContentBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run guideline_end, guideline_start, guideline_top, material_cardview,
    // membership_paywall_tc, recyclerview_family_invite_benefits. id is updated before each one,
    // so a break reports the first view not found and skips the rest.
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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.material_cardview;
      MaterialCardView materialCardview = ViewBindings.findChildViewById(rootView, id);
      if (materialCardview == null) {
        break missingId;
      }

      id = R.id.membership_paywall_tc;
      TextView membershipPaywallTc = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaywallTc == null) {
        break missingId;
      }

      id = R.id.recyclerview_family_invite_benefits;
      RecyclerView recyclerviewFamilyInviteBenefits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFamilyInviteBenefits == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a NestedScrollView
      // throws ClassCastException here instead of the missing-ID exception below.
      return new ViewFamilyRecipientInviteContentBinding((NestedScrollView) rootView, guidelineEnd,
          guidelineStart, guidelineTop, materialCardview, membershipPaywallTc,
          recyclerviewFamilyInviteBenefits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
