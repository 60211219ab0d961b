/*
 * Wraps the discount paywall layout. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind resolves twelve child views by id in a fixed order and then calls
 * the private constructor, which stores them with the root in final fields. The first absent id
 * stops the search and is thrown as a NullPointerException carrying its resource name, so a
 * returned object holds every view non-null. The root must be a ConstraintLayout, and it is also
 * exposed as paywallRoot.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentMembershipDiscountPaywallV2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is private, so callers reach it only through
   * the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is final and set once by the constructor, so it refers to the
   * same view for the life of this object.
   */
  @NonNull
  public final FrameLayout checkoutFragmentV2;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageviewHeader;

  @NonNull
  public final TextView membershipPaywallTc;

  @NonNull
  public final TextView membershipPaywallTcTitle;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final ImageView paywallCloseBtn;

  /**
   * This is not a separate child. bind assigns the root view itself here, so paywallRoot and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout paywallRoot;

  @NonNull
  public final RecyclerView recyclerviewBenefits;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor just copies references and checks nothing itself.
   */
  private FragmentMembershipDiscountPaywallV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout checkoutFragmentV2, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageviewHeader, @NonNull TextView membershipPaywallTc,
      @NonNull TextView membershipPaywallTcTitle, @NonNull NestedScrollView nestedView,
      @NonNull ImageView paywallCloseBtn, @NonNull ConstraintLayout paywallRoot,
      @NonNull RecyclerView recyclerviewBenefits, @NonNull TextView textviewSubtitle,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.checkoutFragmentV2 = checkoutFragmentV2;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageviewHeader = imageviewHeader;
    this.membershipPaywallTc = membershipPaywallTc;
    this.membershipPaywallTcTitle = membershipPaywallTcTitle;
    this.nestedView = nestedView;
    this.paywallCloseBtn = paywallCloseBtn;
    this.paywallRoot = paywallRoot;
    this.recyclerviewBenefits = recyclerviewBenefits;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMembershipDiscountPaywallV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done separately with addView, so
   * bind receives the layout's own root rather than parent. A non-null parent still lets the
   * inflater build layout params for the root when attachToParent is false. When attachToParent is
   * true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentMembershipDiscountPaywallV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_membership_discount_paywall_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that matches the layout, not only one made by inflate. rootView must be
   * a ConstraintLayout. If the nine lookups before paywallRoot succeed and rootView is some other
   * type, the cast there throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentMembershipDiscountPaywallV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the constructor call to the error path below, with id still holding the
    // lookup that failed. For example, if guideline_top and textview_title are both absent, the
    // search stops at guideline_top and only that id is reported.
    missingId: {
      id = R.id.checkout_fragment_v2;
      FrameLayout checkoutFragmentV2 = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFragmentV2 == null) {
        break missingId;
      }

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

      id = R.id.imageview_header;
      ImageView imageviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHeader == null) {
        break missingId;
      }

      id = R.id.membership_paywall_tc;
      TextView membershipPaywallTc = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaywallTc == null) {
        break missingId;
      }

      id = R.id.membership_paywall_tc_title;
      TextView membershipPaywallTcTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaywallTcTitle == null) {
        break missingId;
      }

      id = R.id.nested_view;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.paywall_close_btn;
      ImageView paywallCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (paywallCloseBtn == null) {
        break missingId;
      }

      // Taken from rootView without a lookup and without changing id, so the missing-view error
      // can never name it.
      ConstraintLayout paywallRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerview_benefits;
      RecyclerView recyclerviewBenefits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBenefits == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      TextView textviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new FragmentMembershipDiscountPaywallV2Binding((ConstraintLayout) rootView,
          checkoutFragmentV2, guidelineEnd, guidelineStart, guidelineTop, imageviewHeader,
          membershipPaywallTc, membershipPaywallTcTitle, nestedView, paywallCloseBtn, paywallRoot,
          recyclerviewBenefits, textviewSubtitle, textviewTitle);
    }
    // getResourceName turns the failed integer id into its full package:type/entry name, so the
    // message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
