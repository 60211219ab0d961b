/*
 * Binds the three views of item_free_trial_paywall_benefit: an icon, a title and a description
 * under a ConstraintLayout root. The inflate methods build that layout and pass it to bind. bind
 * resolves the icon, then the description, then the title by id, and throws naming the first one
 * not found. Otherwise it returns a binding whose fields are all non-null.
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

public final class ItemFreeTrialPaywallBenefitBinding implements ViewBinding {
  /**
   * The benefit row's outer ConstraintLayout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewFreeTrialBenefitIcon;

  @NonNull
  public final TextView textviewFreeTrialBenefitDescription;

  @NonNull
  public final TextView textviewFreeTrialBenefitTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ItemFreeTrialPaywallBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewFreeTrialBenefitIcon,
      @NonNull TextView textviewFreeTrialBenefitDescription,
      @NonNull TextView textviewFreeTrialBenefitTitle) {
    this.rootView = rootView;
    this.imageviewFreeTrialBenefitIcon = imageviewFreeTrialBenefitIcon;
    this.textviewFreeTrialBenefitDescription = textviewFreeTrialBenefitDescription;
    this.textviewFreeTrialBenefitTitle = textviewFreeTrialBenefitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeTrialPaywallBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attachToParent true adds the root by hand and then needs a
   * non-null parent.
   */
  @NonNull
  public static ItemFreeTrialPaywallBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_trial_paywall_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after the root may already be in parent.
    return bind(root);
  }

  @NonNull
  public static ItemFreeTrialPaywallBenefitBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // Order matters for the error: with both the icon and the title missing, the message names
      // imageview_free_trial_benefit_icon.
      id = R.id.imageview_free_trial_benefit_icon;
      ImageView imageviewFreeTrialBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFreeTrialBenefitIcon == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_benefit_description;
      TextView textviewFreeTrialBenefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeTrialBenefitDescription == null) {
        break missingId;
      }

      id = R.id.textview_free_trial_benefit_title;
      TextView textviewFreeTrialBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFreeTrialBenefitTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the three lookups succeed, so a wrong root
      // type throws ClassCastException here.
      return new ItemFreeTrialPaywallBenefitBinding((ConstraintLayout) rootView,
          imageviewFreeTrialBenefitIcon, textviewFreeTrialBenefitDescription,
          textviewFreeTrialBenefitTitle);
    }
    // Maps the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
