/*
 * Binds the third paywall layout to typed fields. inflate builds R.layout.fragment_paywall_v3
 * without attaching it, adds it to the parent if asked, then calls bind. bind looks up 31
 * descendants by id in a fixed order and takes the root itself as paywallRoot. bind calls the
 * private constructor only when every lookup succeeds, so an instance never holds a null view. A
 * missing id stops binding with a NullPointerException naming that resource; a view of the wrong
 * class, or a root that is not a ConstraintLayout, fails with ClassCastException.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

/**
 * Holds 32 public view references plus the private root. Instances come only from bind, since
 * inflate ends by calling it.
 */
public final class FragmentPaywallV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout checkoutFragment;

  /**
   * bind requires all nine Guideline fields to exist, even though this class reads nothing from
   * them.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEnd2;

  @NonNull
  public final Guideline guidelineEndOuter;

  @NonNull
  public final Guideline guidelineEndOuter2;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStart2;

  @NonNull
  public final Guideline guidelineStartOuter;

  @NonNull
  public final Guideline guidelineStartOuter2;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageButton ibCloseButton;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final ImageView ivShowMoreToggle;

  @NonNull
  public final ImageView ivTree;

  /**
   * This is the same object as rootView and getRoot(): bind takes it straight from the root by
   * cast, with no lookup.
   */
  @NonNull
  public final ConstraintLayout paywallRoot;

  /**
   * This field is found among the root's descendants, so it is a different ConstraintLayout from
   * paywallRoot.
   */
  @NonNull
  public final ConstraintLayout planContent;

  /**
   * The binding sets no adapter or layout manager on either RecyclerView; it only holds the
   * references.
   */
  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final RecyclerView rvScrollablePanels;

  /**
   * Typed as ConstraintLayout, so the view with id show_more_toggle must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout showMoreToggle;

  /**
   * This ScrollView is a descendant found by id. The root is the ConstraintLayout held in rootView
   * and paywallRoot.
   */
  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tvFloatingTnc;

  @NonNull
  public final TextView tvHeaderImageCaption;

  @NonNull
  public final TextView tvPlansHeaderSubtitle1;

  @NonNull
  public final TextView tvPlansHeaderSubtitle2;

  @NonNull
  public final TextView tvPlansHeaderTitle;

  @NonNull
  public final TextView tvShowMoreToggle;

  @NonNull
  public final TextView tvSkipButton;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTnc;

  @NonNull
  public final TextView tvTree;

  /**
   * Typed only as View, so any view class with id v_header_bg passes the assignment in bind.
   */
  @NonNull
  public final View vHeaderBg;

  /**
   * Only bind calls this constructor, after every lookup succeeds. The argument order must match
   * the call there exactly. Many parameters share a type (nine Guidelines, eleven TextViews), so
   * swapping two would still compile and silently bind the wrong views.
   */
  private FragmentPaywallV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout checkoutFragment, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineEnd2, @NonNull Guideline guidelineEndOuter,
      @NonNull Guideline guidelineEndOuter2, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineStart2, @NonNull Guideline guidelineStartOuter,
      @NonNull Guideline guidelineStartOuter2, @NonNull Guideline guidelineTop,
      @NonNull ImageButton ibCloseButton, @NonNull ImageView ivHeaderImage,
      @NonNull ImageView ivShowMoreToggle, @NonNull ImageView ivTree,
      @NonNull ConstraintLayout paywallRoot, @NonNull ConstraintLayout planContent,
      @NonNull RecyclerView rvPlans, @NonNull RecyclerView rvScrollablePanels,
      @NonNull ConstraintLayout showMoreToggle, @NonNull ScrollView svRoot,
      @NonNull TextView tvFloatingTnc, @NonNull TextView tvHeaderImageCaption,
      @NonNull TextView tvPlansHeaderSubtitle1, @NonNull TextView tvPlansHeaderSubtitle2,
      @NonNull TextView tvPlansHeaderTitle, @NonNull TextView tvShowMoreToggle,
      @NonNull TextView tvSkipButton, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTnc, @NonNull TextView tvTree, @NonNull View vHeaderBg) {
    this.rootView = rootView;
    this.checkoutFragment = checkoutFragment;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEnd2 = guidelineEnd2;
    this.guidelineEndOuter = guidelineEndOuter;
    this.guidelineEndOuter2 = guidelineEndOuter2;
    this.guidelineStart = guidelineStart;
    this.guidelineStart2 = guidelineStart2;
    this.guidelineStartOuter = guidelineStartOuter;
    this.guidelineStartOuter2 = guidelineStartOuter2;
    this.guidelineTop = guidelineTop;
    this.ibCloseButton = ibCloseButton;
    this.ivHeaderImage = ivHeaderImage;
    this.ivShowMoreToggle = ivShowMoreToggle;
    this.ivTree = ivTree;
    this.paywallRoot = paywallRoot;
    this.planContent = planContent;
    this.rvPlans = rvPlans;
    this.rvScrollablePanels = rvScrollablePanels;
    this.showMoreToggle = showMoreToggle;
    this.svRoot = svRoot;
    this.tvFloatingTnc = tvFloatingTnc;
    this.tvHeaderImageCaption = tvHeaderImageCaption;
    this.tvPlansHeaderSubtitle1 = tvPlansHeaderSubtitle1;
    this.tvPlansHeaderSubtitle2 = tvPlansHeaderSubtitle2;
    this.tvPlansHeaderTitle = tvPlansHeaderTitle;
    this.tvShowMoreToggle = tvShowMoreToggle;
    this.tvSkipButton = tvSkipButton;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTnc = tvTnc;
    this.tvTree = tvTree;
    this.vHeaderBg = vHeaderBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the ConstraintLayout that bind was given, the same object as paywallRoot.
    return rootView;
  }

  @NonNull
  public static FragmentPaywallV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off so that the inflater returns the layout's own root; bind depends on
    // that, because it casts the root and searches below it.
    View root = inflater.inflate(R.layout.fragment_paywall_v3, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallV3Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkout_fragment;
      // The lookups stop at the first null, so when several ids are missing only the earliest in
      // this order is reported.
      FrameLayout checkoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFragment == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_end_2;
      Guideline guidelineEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd2 == null) {
        break missingId;
      }

      id = R.id.guideline_end_outer;
      Guideline guidelineEndOuter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndOuter == null) {
        break missingId;
      }

      id = R.id.guideline_end_outer_2;
      Guideline guidelineEndOuter2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndOuter2 == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_start_2;
      Guideline guidelineStart2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart2 == null) {
        break missingId;
      }

      id = R.id.guideline_start_outer;
      Guideline guidelineStartOuter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartOuter == null) {
        break missingId;
      }

      id = R.id.guideline_start_outer_2;
      Guideline guidelineStartOuter2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartOuter2 == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ib_close_button;
      ImageButton ibCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseButton == null) {
        break missingId;
      }

      id = R.id.iv_header_image;
      ImageView ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      id = R.id.iv_show_more_toggle;
      ImageView ivShowMoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMoreToggle == null) {
        break missingId;
      }

      id = R.id.iv_tree;
      ImageView ivTree = ViewBindings.findChildViewById(rootView, id);
      if (ivTree == null) {
        break missingId;
      }

      // There is no lookup or null check here: findChildViewById searches below the root, so the
      // root is taken directly. Since the cast comes after fourteen successful lookups, a
      // non-ConstraintLayout root with one of those fourteen missing yields the
      // NullPointerException, not ClassCastException.
      ConstraintLayout paywallRoot = (ConstraintLayout) rootView;

      id = R.id.plan_content;
      // The remaining seventeen lookups follow the same break-on-null rule.
      ConstraintLayout planContent = ViewBindings.findChildViewById(rootView, id);
      if (planContent == null) {
        break missingId;
      }

      id = R.id.rv_plans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.rv_scrollable_panels;
      RecyclerView rvScrollablePanels = ViewBindings.findChildViewById(rootView, id);
      if (rvScrollablePanels == null) {
        break missingId;
      }

      id = R.id.show_more_toggle;
      ConstraintLayout showMoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (showMoreToggle == null) {
        break missingId;
      }

      id = R.id.sv_root;
      // A view with this id that is not a ScrollView throws ClassCastException here, not the
      // missing-id error.
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tv_floating_tnc;
      TextView tvFloatingTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingTnc == null) {
        break missingId;
      }

      id = R.id.tv_header_image_caption;
      TextView tvHeaderImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderImageCaption == null) {
        break missingId;
      }

      id = R.id.tv_plans_header_subtitle_1;
      TextView tvPlansHeaderSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlansHeaderSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_plans_header_subtitle_2;
      TextView tvPlansHeaderSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlansHeaderSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_plans_header_title;
      TextView tvPlansHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlansHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_more_toggle;
      TextView tvShowMoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMoreToggle == null) {
        break missingId;
      }

      id = R.id.tv_skip_button;
      TextView tvSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipButton == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tnc;
      TextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.tv_tree;
      TextView tvTree = ViewBindings.findChildViewById(rootView, id);
      if (tvTree == null) {
        break missingId;
      }

      id = R.id.v_header_bg;
      // The check uses the generic View type, so it fails only when no descendant has this id at
      // all.
      View vHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderBg == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as paywallRoot, so getRoot() and the
      // public field always agree.
      return new FragmentPaywallV3Binding((ConstraintLayout) rootView, checkoutFragment,
          guidelineEnd, guidelineEnd2, guidelineEndOuter, guidelineEndOuter2, guidelineStart,
          guidelineStart2, guidelineStartOuter, guidelineStartOuter2, guidelineTop, ibCloseButton,
          ivHeaderImage, ivShowMoreToggle, ivTree, paywallRoot, planContent, rvPlans,
          rvScrollablePanels, showMoreToggle, svRoot, tvFloatingTnc, tvHeaderImageCaption,
          tvPlansHeaderSubtitle1, tvPlansHeaderSubtitle2, tvPlansHeaderTitle, tvShowMoreToggle,
          tvSkipButton, tvSubtitle, tvTitle, tvTnc, tvTree, vHeaderBg);
    }
    // For example, if every id before tv_skip_button is found but it is absent, id holds
    // R.id.tv_skip_button here. The message names that resource even if tv_tnc is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the id has no resource name; otherwise
    // the caller gets a NullPointerException carrying the full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
