/*
 * Wraps the gifting paywall layout. Its ConstraintLayout root holds seven guidelines, three text
 * views, a toolbar, a ViewPager2 with a SpringDotsIndicator, and a LinearLayout. inflate builds
 * the tree and passes it to bind. bind resolves all fourteen children by id in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that carries that id's resource
 * name. Only a fully resolved tree reaches the private constructor, so each public field is
 * non-null once an object exists.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.jalmevel.android.R;

public final class FragmentMembershipGiftingPaywallBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven guidelines are looked up like any other child. Removing one from the layout makes
   * bind fail even if no code reads its field.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMidBottom;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineViewpagerEnd;

  @NonNull
  public final Guideline guidelineViewpagerStart;

  @NonNull
  public final TextView textviewLearnMore;

  @NonNull
  public final TextView textviewTermsConditions;

  @NonNull
  public final TextView textviewTitle;

  /**
   * This is the androidx Toolbar, not the framework class. The layout element with this id must be
   * of this type for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The pager and its dots indicator are bound as two independent views, and nothing in this class
   * links them to each other.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final SpringDotsIndicator viewPagerDotsIndicator;

  /**
   * Looked up on its own id, separately from textviewTermsConditions, so each must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout viewTcs;

  /**
   * Private, so instances come only from bind, after every lookup has produced a non-null view.
   * The body only copies references.
   */
  private FragmentMembershipGiftingPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineMidBottom, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelineViewpagerEnd,
      @NonNull Guideline guidelineViewpagerStart, @NonNull TextView textviewLearnMore,
      @NonNull TextView textviewTermsConditions, @NonNull TextView textviewTitle,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager,
      @NonNull SpringDotsIndicator viewPagerDotsIndicator, @NonNull LinearLayout viewTcs) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMidBottom = guidelineMidBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineViewpagerEnd = guidelineViewpagerEnd;
    this.guidelineViewpagerStart = guidelineViewpagerStart;
    this.textviewLearnMore = textviewLearnMore;
    this.textviewTermsConditions = textviewTermsConditions;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewPagerDotsIndicator = viewPagerDotsIndicator;
    this.viewTcs = viewTcs;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached. The caller is responsible for placing it
   * in a hierarchy.
   */
  @NonNull
  public static FragmentMembershipGiftingPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, and attaching happens afterwards
   * through addView, so bind gets the layout root rather than parent. Passing a parent without
   * attaching still lets the inflater derive layout params from it. attachToParent true with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentMembershipGiftingPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_membership_gifting_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result is cast to the local variable's declared type. A layout element
   * of another class therefore fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static FragmentMembershipGiftingPaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this block with id set to the lookup that failed and skips the constructor.
    // For example, if view_pager and view_tcs are both absent, only view_pager is reported,
    // because it is checked first.
    missingId: {
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_mid_bottom;
      Guideline guidelineMidBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMidBottom == null) {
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

      id = R.id.guideline_viewpager_end;
      Guideline guidelineViewpagerEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineViewpagerEnd == null) {
        break missingId;
      }

      id = R.id.guideline_viewpager_start;
      Guideline guidelineViewpagerStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineViewpagerStart == null) {
        break missingId;
      }

      id = R.id.textview_learn_more;
      TextView textviewLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textviewLearnMore == null) {
        break missingId;
      }

      id = R.id.textview_terms_conditions;
      TextView textviewTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (textviewTermsConditions == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_dots_indicator;
      SpringDotsIndicator viewPagerDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDotsIndicator == null) {
        break missingId;
      }

      id = R.id.view_tcs;
      LinearLayout viewTcs = ViewBindings.findChildViewById(rootView, id);
      if (viewTcs == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups succeed, so a non-ConstraintLayout
      // root is noticed last.
      return new FragmentMembershipGiftingPaywallBinding((ConstraintLayout) rootView,
          guidelineBottom, guidelineEnd, guidelineMidBottom, guidelineStart, guidelineTop,
          guidelineViewpagerEnd, guidelineViewpagerStart, textviewLearnMore, textviewTermsConditions,
          textviewTitle, toolbar, viewPager, viewPagerDotsIndicator, viewTcs);
    }
    // getResourceName turns the integer id into its package:type/entry name, which makes the
    // message identify the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
