/*
 * Binds the membership tab layout: a scrolling root holding a content container, a progress view,
 * a WebView and seven included sections. Each section is exposed as its own binding type rather
 * than as a raw view. bind finds each child by id in a fixed order. For a section, it finds the
 * container view and then calls that section's own bind on it. Binding therefore fails at the
 * first missing id here, or inside a section's bind if that section lacks one of its own required
 * views.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentMembershipTabBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as NestedScrollView because bind casts the root to
   * that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout progressView;

  /**
   * Section bindings: each wraps the subtree found under the matching id, so its fields reach
   * views inside that included layout.
   */
  @NonNull
  public final ViewMembershipTabButtonsBinding viewButtons;

  @NonNull
  public final ViewMembershipTabChartBinding viewChart;

  /**
   * Found under view_conditions but bound with ViewMembershipTabFaqBinding, so its fields are
   * those of that binding type.
   */
  @NonNull
  public final ViewMembershipTabFaqBinding viewConditions;

  @NonNull
  public final ViewFamilyAccountBinding viewFamilyAccount;

  @NonNull
  public final ViewMembershipTabHeaderBinding viewHeader;

  @NonNull
  public final ViewMembershipTabHousekeepingBinding viewHousekeeping;

  @NonNull
  public final ViewMembershipTabPerksBinding viewPerks;

  @NonNull
  public final WebView webView;

  private FragmentMembershipTabBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout progressView,
      @NonNull ViewMembershipTabButtonsBinding viewButtons,
      @NonNull ViewMembershipTabChartBinding viewChart,
      @NonNull ViewMembershipTabFaqBinding viewConditions,
      @NonNull ViewFamilyAccountBinding viewFamilyAccount,
      @NonNull ViewMembershipTabHeaderBinding viewHeader,
      @NonNull ViewMembershipTabHousekeepingBinding viewHousekeeping,
      @NonNull ViewMembershipTabPerksBinding viewPerks, @NonNull WebView webView) {
    this.rootView = rootView;
    this.content = content;
    this.progressView = progressView;
    this.viewButtons = viewButtons;
    this.viewChart = viewChart;
    this.viewConditions = viewConditions;
    this.viewFamilyAccount = viewFamilyAccount;
    this.viewHeader = viewHeader;
    this.viewHousekeeping = viewHousekeeping;
    this.viewPerks = viewPerks;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive layout params from it; attaching is left to
    // the addView below when requested.
    View root = inflater.inflate(R.layout.fragment_membership_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView; the cast happens only in the return, after every lookup
   * and nested bind has succeeded.
   */
  @NonNull
  public static FragmentMembershipTabBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.view_buttons;
      // Fetched as a plain View and wrapped on the next step; the null check comes first, so the
      // nested bind never receives null.
      View viewButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons == null) {
        break missingId;
      }
      // A nested bind can throw its own missing-view exception, naming an id inside the buttons
      // section, before view_chart and the later ids here are checked.
      ViewMembershipTabButtonsBinding viewButtonsBinding = ViewMembershipTabButtonsBinding.bind(viewButtons);

      id = R.id.view_chart;
      View viewChart = ViewBindings.findChildViewById(rootView, id);
      if (viewChart == null) {
        break missingId;
      }
      ViewMembershipTabChartBinding viewChartBinding = ViewMembershipTabChartBinding.bind(viewChart);

      id = R.id.view_conditions;
      View viewConditions = ViewBindings.findChildViewById(rootView, id);
      if (viewConditions == null) {
        break missingId;
      }
      ViewMembershipTabFaqBinding viewConditionsBinding = ViewMembershipTabFaqBinding.bind(viewConditions);

      id = R.id.view_family_account;
      View viewFamilyAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyAccount == null) {
        break missingId;
      }
      ViewFamilyAccountBinding viewFamilyAccountBinding = ViewFamilyAccountBinding.bind(viewFamilyAccount);

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      ViewMembershipTabHeaderBinding viewHeaderBinding = ViewMembershipTabHeaderBinding.bind(viewHeader);

      id = R.id.view_housekeeping;
      View viewHousekeeping = ViewBindings.findChildViewById(rootView, id);
      if (viewHousekeeping == null) {
        break missingId;
      }
      ViewMembershipTabHousekeepingBinding viewHousekeepingBinding = ViewMembershipTabHousekeepingBinding.bind(viewHousekeeping);

      id = R.id.view_perks;
      View viewPerks = ViewBindings.findChildViewById(rootView, id);
      if (viewPerks == null) {
        break missingId;
      }
      ViewMembershipTabPerksBinding viewPerksBinding = ViewMembershipTabPerksBinding.bind(viewPerks);

      // Last required view; the binding is built only once this one is found, so a failure
      // anywhere above leaves no partly filled object.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentMembershipTabBinding((NestedScrollView) rootView, content, progressView,
          viewButtonsBinding, viewChartBinding, viewConditionsBinding, viewFamilyAccountBinding,
          viewHeaderBinding, viewHousekeepingBinding, viewPerksBinding, webView);
    }
    // Reports whichever id was stored last before the break, for example view_perks when that
    // section's container is absent, using the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
