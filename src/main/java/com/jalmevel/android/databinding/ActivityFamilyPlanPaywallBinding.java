/*
 * Gives typed access to the views of the activity_family_plan_paywall layout, whose root is a
 * MotionLayout. inflate builds the layout and passes its root to bind, which looks up each id
 * beneath the root in a fixed order and stops at the first one missing. Nine entries are plain
 * views. The other nine are included sections: each section's root view is handed to its own
 * binding class, so this binding holds nested bindings rather than raw views for them. getRoot
 * returns the MotionLayout that bind received.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ActivityFamilyPlanPaywallBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to MotionLayout; unlike the public fields, it is not
   * found by id.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * Guidelines are looked up and null-checked like any other view, so a layout that lacks them
   * fails binding as well.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageviewFamilyPlanPaywallHeader;

  @NonNull
  public final ImageView imageviewFamilyPlanPaywallHeaderBg;

  @NonNull
  public final NestedScrollView nestedScrollContent;

  @NonNull
  public final TextView textviewFamilyPlanPaywallHeaderSubtitle;

  @NonNull
  public final TextView textviewFamilyPlanPaywallHeaderTitle;

  /**
   * Holds the binding of an included section rather than a view. Its root is the view found under
   * view_family_plan_collage_container, and its own children are reached through it.
   */
  @NonNull
  public final ViewFamilyPlanCollageBinding viewFamilyPlanCollageContainer;

  @NonNull
  public final ViewFamilyPlanCompareBinding viewFamilyPlanCompareContainer;

  @NonNull
  public final ViewFamilyPlanFaqBinding viewFamilyPlanFaqContainer;

  @NonNull
  public final ViewFamilyPlanFloatingButtonBinding viewFamilyPlanFloatingButton;

  @NonNull
  public final ViewFamilyPlanHowItWorksBinding viewFamilyPlanHowItWorksContainer;

  @NonNull
  public final ViewFamilyPlanPerksBinding viewFamilyPlanPerksContainer;

  @NonNull
  public final ViewFamilyPlanPolicyBinding viewFamilyPlanPolicyContainer;

  @NonNull
  public final ViewFamilyPlanShareBinding viewFamilyPlanShareContainer;

  @NonNull
  public final ViewFamilyPlanTcsBinding viewFamilyPlanTcsContainer;

  /**
   * The constructor is private; bind is its only caller and supplies each argument after that
   * argument's non-null check.
   */
  private ActivityFamilyPlanPaywallBinding(@NonNull MotionLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageviewFamilyPlanPaywallHeader,
      @NonNull ImageView imageviewFamilyPlanPaywallHeaderBg,
      @NonNull NestedScrollView nestedScrollContent,
      @NonNull TextView textviewFamilyPlanPaywallHeaderSubtitle,
      @NonNull TextView textviewFamilyPlanPaywallHeaderTitle,
      @NonNull ViewFamilyPlanCollageBinding viewFamilyPlanCollageContainer,
      @NonNull ViewFamilyPlanCompareBinding viewFamilyPlanCompareContainer,
      @NonNull ViewFamilyPlanFaqBinding viewFamilyPlanFaqContainer,
      @NonNull ViewFamilyPlanFloatingButtonBinding viewFamilyPlanFloatingButton,
      @NonNull ViewFamilyPlanHowItWorksBinding viewFamilyPlanHowItWorksContainer,
      @NonNull ViewFamilyPlanPerksBinding viewFamilyPlanPerksContainer,
      @NonNull ViewFamilyPlanPolicyBinding viewFamilyPlanPolicyContainer,
      @NonNull ViewFamilyPlanShareBinding viewFamilyPlanShareContainer,
      @NonNull ViewFamilyPlanTcsBinding viewFamilyPlanTcsContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageviewFamilyPlanPaywallHeader = imageviewFamilyPlanPaywallHeader;
    this.imageviewFamilyPlanPaywallHeaderBg = imageviewFamilyPlanPaywallHeaderBg;
    this.nestedScrollContent = nestedScrollContent;
    this.textviewFamilyPlanPaywallHeaderSubtitle = textviewFamilyPlanPaywallHeaderSubtitle;
    this.textviewFamilyPlanPaywallHeaderTitle = textviewFamilyPlanPaywallHeaderTitle;
    this.viewFamilyPlanCollageContainer = viewFamilyPlanCollageContainer;
    this.viewFamilyPlanCompareContainer = viewFamilyPlanCompareContainer;
    this.viewFamilyPlanFaqContainer = viewFamilyPlanFaqContainer;
    this.viewFamilyPlanFloatingButton = viewFamilyPlanFloatingButton;
    this.viewFamilyPlanHowItWorksContainer = viewFamilyPlanHowItWorksContainer;
    this.viewFamilyPlanPerksContainer = viewFamilyPlanPerksContainer;
    this.viewFamilyPlanPolicyContainer = viewFamilyPlanPolicyContainer;
    this.viewFamilyPlanShareContainer = viewFamilyPlanShareContainer;
    this.viewFamilyPlanTcsContainer = viewFamilyPlanTcsContainer;
  }

  /**
   * Returns the MotionLayout bind received, which is the outermost view of the layout rather than
   * any looked-up child.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and stays
   * unattached.
   */
  @NonNull
  public static ActivityFamilyPlanPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyPlanPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent.
    // A non-null parent still provides the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_family_plan_paywall, parent, false);
    // The root is added by hand after inflation so that bind always receives the layout root.
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyPlanPaywallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its null check, so a break carries the id that failed. Example:
    // with guideline_top absent, close_btn, guideline_end and guideline_start pass, id becomes
    // R.id.guideline_top, and the break skips every later lookup.
    missingId: {
      id = R.id.close_btn;
      // findChildViewById searches beneath rootView, not rootView itself, and gives null for an id
      // it cannot find. A view of a different type under this id makes the assignment throw a
      // ClassCastException.
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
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

      id = R.id.imageview_family_plan_paywall_header;
      ImageView imageviewFamilyPlanPaywallHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFamilyPlanPaywallHeader == null) {
        break missingId;
      }

      id = R.id.imageview_family_plan_paywall_header_bg;
      ImageView imageviewFamilyPlanPaywallHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFamilyPlanPaywallHeaderBg == null) {
        break missingId;
      }

      id = R.id.nested_scroll_content;
      NestedScrollView nestedScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContent == null) {
        break missingId;
      }

      id = R.id.textview_family_plan_paywall_header_subtitle;
      TextView textviewFamilyPlanPaywallHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyPlanPaywallHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_family_plan_paywall_header_title;
      TextView textviewFamilyPlanPaywallHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyPlanPaywallHeaderTitle == null) {
        break missingId;
      }

      id = R.id.view_family_plan_collage_container;
      // Found as a plain View because only its presence is checked here; the nested bind call
      // resolves the section's children.
      View viewFamilyPlanCollageContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyPlanCollageContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method at once, before the ids
      // below are checked. A fault inside the collage section is therefore reported ahead of a
      // missing top-level id further down.
      ViewFamilyPlanCollageBinding binding_viewFamilyPlanCollageContainer = ViewFamilyPlanCollageBinding.bind(viewFamilyPlanCollageContainer);

      id = R.id.view_family_plan_compare_container;
      View viewFamilyPlanCompareContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyPlanCompareContainer == null) {
        break missingId;
      }
      ViewFamilyPlanCompareBinding binding_viewFamilyPlanCompareContainer = ViewFamilyPlanCompareBinding.bind(viewFamilyPlanCompareContainer);

      id = R.id.view_family_plan_faq_container;
      View viewFamilyPlanFaqContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyPlanFaqContainer == null) {
        break missingId;
      }
      ViewFamilyPlanFaqBinding binding_viewFamilyPlanFaqContainer = ViewFamilyPlanFaqBinding.bind(viewFamilyPlanFaqContainer);

      id = R.id.view_family_plan_floating_button;
      View viewFamilyPlanFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyPlanFloatingButton == null) {
        break missingId;
      }
      // The floating button is an included section like the containers around it, so it is stored
      // as a binding even though its name lacks the container suffix.
      ViewFamilyPlanFloatingButtonBinding binding_viewFamilyPlanFloatingButton = ViewFamilyPlanFloatingButtonBinding.bind(viewFamilyPlanFloatingButton);

      id = R.id.view_family_plan_how_it_works_container;
      View viewFamilyPlanHowItWorksContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyPlanHowItWorksContainer == null) {
        break missingId;
      }
      ViewFamilyPlanHowItWorksBinding binding_viewFamilyPlanHowItWorksContainer = ViewFamilyPlanHowItWorksBinding.bind(viewFamilyPlanHowItWorksContainer);

      id = R.id.view_family_plan_perks_container;
      View viewFamilyPlanPerksContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyPlanPerksContainer == null) {
        break missingId;
      }
      ViewFamilyPlanPerksBinding binding_viewFamilyPlanPerksContainer = ViewFamilyPlanPerksBinding.bind(viewFamilyPlanPerksContainer);

      id = R.id.view_family_plan_policy_container;
      View viewFamilyPlanPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyPlanPolicyContainer == null) {
        break missingId;
      }
      ViewFamilyPlanPolicyBinding binding_viewFamilyPlanPolicyContainer = ViewFamilyPlanPolicyBinding.bind(viewFamilyPlanPolicyContainer);

      id = R.id.view_family_plan_share_container;
      View viewFamilyPlanShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyPlanShareContainer == null) {
        break missingId;
      }
      ViewFamilyPlanShareBinding binding_viewFamilyPlanShareContainer = ViewFamilyPlanShareBinding.bind(viewFamilyPlanShareContainer);

      id = R.id.view_family_plan_tcs_container;
      View viewFamilyPlanTcsContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyPlanTcsContainer == null) {
        break missingId;
      }
      ViewFamilyPlanTcsBinding binding_viewFamilyPlanTcsContainer = ViewFamilyPlanTcsBinding.bind(viewFamilyPlanTcsContainer);

      // Reached only when all eighteen lookups and nine nested binds succeeded. rootView must be a
      // MotionLayout, or this cast throws.
      return new ActivityFamilyPlanPaywallBinding((MotionLayout) rootView, closeBtn, guidelineEnd,
          guidelineStart, guidelineTop, imageviewFamilyPlanPaywallHeader,
          imageviewFamilyPlanPaywallHeaderBg, nestedScrollContent,
          textviewFamilyPlanPaywallHeaderSubtitle, textviewFamilyPlanPaywallHeaderTitle,
          binding_viewFamilyPlanCollageContainer, binding_viewFamilyPlanCompareContainer,
          binding_viewFamilyPlanFaqContainer, binding_viewFamilyPlanFloatingButton,
          binding_viewFamilyPlanHowItWorksContainer, binding_viewFamilyPlanPerksContainer,
          binding_viewFamilyPlanPolicyContainer, binding_viewFamilyPlanShareContainer,
          binding_viewFamilyPlanTcsContainer);
    }
    // getResourceName turns the numeric id into a name of the form package:id/close_btn, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
