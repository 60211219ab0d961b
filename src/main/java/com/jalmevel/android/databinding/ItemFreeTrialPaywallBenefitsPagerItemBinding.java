/*
 * Gives typed access to the image, title and subtitle views of one benefits pager item. inflate
 * creates the layout from its resource and hands the root to bind; bind finds the three children
 * by ID and throws on the first one absent. The same checks apply whether the root came from
 * inflate or was supplied by the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ItemFreeTrialPaywallBenefitsPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView benefitImage;

  @NonNull
  public final TextView textviewGiftingPanelSubtitle;

  @NonNull
  public final TextView textviewGiftingPanelTitle;

  private ItemFreeTrialPaywallBenefitsPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView benefitImage, @NonNull TextView textviewGiftingPanelSubtitle,
      @NonNull TextView textviewGiftingPanelTitle) {
    this.rootView = rootView;
    this.benefitImage = benefitImage;
    this.textviewGiftingPanelSubtitle = textviewGiftingPanelSubtitle;
    this.textviewGiftingPanelTitle = textviewGiftingPanelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeTrialPaywallBenefitsPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeTrialPaywallBenefitsPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below, so bind gets the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.item_free_trial_paywall_benefits_pager_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeTrialPaywallBenefitsPagerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Checked in order image, subtitle, title; the first null breaks out with id left on that
      // view, so the message names it.
      id = R.id.benefit_image;
      ImageView benefitImage = ViewBindings.findChildViewById(rootView, id);
      if (benefitImage == null) {
        break missingId;
      }

      id = R.id.textview_gifting_panel_subtitle;
      TextView textviewGiftingPanelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftingPanelSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_gifting_panel_title;
      TextView textviewGiftingPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftingPanelTitle == null) {
        break missingId;
      }

      // Reached only when all three were found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemFreeTrialPaywallBenefitsPagerItemBinding((ConstraintLayout) rootView,
          benefitImage, textviewGiftingPanelSubtitle, textviewGiftingPanelTitle);
    }
    // Resolves the numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
