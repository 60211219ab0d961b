/*
 * Holds typed references to the views of the view_free_trial_paywall_content layout, so callers
 * reach them as fields instead of repeating ID lookups. Both inflate overloads inflate that layout
 * and pass the resulting root to bind. bind can also be called on its own with a view tree
 * inflated elsewhere. bind resolves nine children by ID and uses the root itself as the scroll
 * container, and it builds the binding only when every lookup succeeds. All fields are final and
 * set once in the private constructor, so a binding never changes which views it points at.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class ViewFreeTrialPaywallContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardviewFreeTrialPaywallContent;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imageviewFreeTrialPaywallExclusiveBadge;

  /**
   * This is not a child lookup: bind assigns the cast root here, so this field and getRoot()
   * always return the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final RecyclerView recyclerviewFreeTrialBenefitList;

  @NonNull
  public final TextView recyclerviewFreeTrialBenefitListText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textviewFreeTrialPaywallExclusiveBadge;

  @NonNull
  public final TextView textviewFreeTrialPaywallTcDescription;

  @NonNull
  public final TextView textviewFreeTrialPaywallTcTitle;

  /**
   * The constructor is private, so instances come only from bind after every view was found; it
   * only stores references and checks nothing itself.
   */
  private ViewFreeTrialPaywallContentBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardviewFreeTrialPaywallContent, @NonNull Guideline endGuideline,
      @NonNull ImageView imageviewFreeTrialPaywallExclusiveBadge,
      @NonNull NestedScrollView mainContent,
      @NonNull RecyclerView recyclerviewFreeTrialBenefitList,
      @NonNull TextView recyclerviewFreeTrialBenefitListText, @NonNull Guideline startGuideline,
      @NonNull TextView textviewFreeTrialPaywallExclusiveBadge,
      @NonNull TextView textviewFreeTrialPaywallTcDescription,
      @NonNull TextView textviewFreeTrialPaywallTcTitle) {
    this.rootView = rootView;
    this.cardviewFreeTrialPaywallContent = cardviewFreeTrialPaywallContent;
    this.endGuideline = endGuideline;
    this.imageviewFreeTrialPaywallExclusiveBadge = imageviewFreeTrialPaywallExclusiveBadge;
    this.mainContent = mainContent;
    this.recyclerviewFreeTrialBenefitList = recyclerviewFreeTrialBenefitList;
    this.recyclerviewFreeTrialBenefitListText = recyclerviewFreeTrialBenefitListText;
    this.startGuideline = startGuideline;
    this.textviewFreeTrialPaywallExclusiveBadge = textviewFreeTrialPaywallExclusiveBadge;
    this.textviewFreeTrialPaywallTcDescription = textviewFreeTrialPaywallTcDescription;
    this.textviewFreeTrialPaywallTcTitle = textviewFreeTrialPaywallTcTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no layout params come from a container, so the caller must add getRoot()
   * to a parent itself.
   */
  @NonNull
  public static ViewFreeTrialPaywallContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreeTrialPaywallContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. The
    // parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.view_free_trial_paywall_content, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView, since it is cast to one for both mainContent and the root
   * field. Lookup order decides which failure is reported: if end_guideline and start_guideline
   * are both absent, end_guideline is named because it is checked first.
   */
  @NonNull
  public static ViewFreeTrialPaywallContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break jumps past the return to the error path, with id still holding the ID that was just
    // looked up.
    missingId: {
      id = R.id.cardview_free_trial_paywall_content;
      CardView cardviewFreeTrialPaywallContent = rootView.findViewById(id);
      if (cardviewFreeTrialPaywallContent == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.imageview_free_trial_paywall_exclusive_badge;
      ImageView imageviewFreeTrialPaywallExclusiveBadge = rootView.findViewById(id);
      if (imageviewFreeTrialPaywallExclusiveBadge == null) {
        break missingId;
      }

      // The cast comes after three lookups. A root of another type with one of those first three
      // children missing therefore yields the missing-ID exception rather than a
      // ClassCastException.
      NestedScrollView mainContent = (NestedScrollView) rootView;

      id = R.id.recyclerview_free_trial_benefit_list;
      RecyclerView recyclerviewFreeTrialBenefitList = rootView.findViewById(id);
      if (recyclerviewFreeTrialBenefitList == null) {
        break missingId;
      }

      id = R.id.recyclerview_free_trial_benefit_list_text;
      TextView recyclerviewFreeTrialBenefitListText = rootView.findViewById(id);
      if (recyclerviewFreeTrialBenefitListText == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_paywall_exclusive_badge;
      TextView textviewFreeTrialPaywallExclusiveBadge = rootView.findViewById(id);
      if (textviewFreeTrialPaywallExclusiveBadge == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_paywall_tc_description;
      TextView textviewFreeTrialPaywallTcDescription = rootView.findViewById(id);
      if (textviewFreeTrialPaywallTcDescription == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_paywall_tc_title;
      TextView textviewFreeTrialPaywallTcTitle = rootView.findViewById(id);
      if (textviewFreeTrialPaywallTcTitle == null) {
        break missingId;
      }

      return new ViewFreeTrialPaywallContentBinding((NestedScrollView) rootView,
          cardviewFreeTrialPaywallContent, endGuideline, imageviewFreeTrialPaywallExclusiveBadge,
          mainContent, recyclerviewFreeTrialBenefitList, recyclerviewFreeTrialBenefitListText,
          startGuideline, textviewFreeTrialPaywallExclusiveBadge,
          textviewFreeTrialPaywallTcDescription, textviewFreeTrialPaywallTcTitle);
    }
    // id is definitely assigned here because every break follows an assignment. getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
