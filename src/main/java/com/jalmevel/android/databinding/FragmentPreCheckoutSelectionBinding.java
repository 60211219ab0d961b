/*
 * Binds the pre-checkout selection layout: inflates it or accepts an already built root, finds
 * thirteen child views by id, and keeps them as final fields. Both inflate overloads end in bind,
 * which either returns a complete binding or throws. Lookups run in a fixed order, and the first
 * one that finds no view ends the attempt. Callers reach the root only through getRoot and reach
 * the children through the public fields.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * points to.
 */
public final class FragmentPreCheckoutSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is ConstraintLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewMembershipPay;

  /**
   * The four Guideline fields are ConstraintLayout positioning helpers that draw nothing, but bind
   * still requires each one to exist.
   */
  @NonNull
  public final Guideline guidelineCardEnd;

  @NonNull
  public final Guideline guidelineCardStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewCardHeader;

  @NonNull
  public final LinearLayout orView;

  @NonNull
  public final TextView textviewCardSubtitle;

  @NonNull
  public final TextView textviewCardTitle;

  /**
   * Typed as MaterialButton, so the view under this id must be a MaterialButton or a subclass of
   * it, whatever its name suggests.
   */
  @NonNull
  public final MaterialButton textviewFirstOfferButton;

  @NonNull
  public final TextView textviewPayAsGo;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private FragmentPreCheckoutSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewMembershipPay, @NonNull Guideline guidelineCardEnd,
      @NonNull Guideline guidelineCardStart, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imageviewCardHeader,
      @NonNull LinearLayout orView, @NonNull TextView textviewCardSubtitle,
      @NonNull TextView textviewCardTitle, @NonNull MaterialButton textviewFirstOfferButton,
      @NonNull TextView textviewPayAsGo, @NonNull TextView textviewSubtitle,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cardviewMembershipPay = cardviewMembershipPay;
    this.guidelineCardEnd = guidelineCardEnd;
    this.guidelineCardStart = guidelineCardStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewCardHeader = imageviewCardHeader;
    this.orView = orView;
    this.textviewCardSubtitle = textviewCardSubtitle;
    this.textviewCardTitle = textviewCardTitle;
    this.textviewFirstOfferButton = textviewFirstOfferButton;
    this.textviewPayAsGo = textviewPayAsGo;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreCheckoutSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreCheckoutSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view, so attaching stays a separate step under attachToParent.
    View root = inflater.inflate(R.layout.fragment_pre_checkout_selection, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreCheckoutSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next, and any null result breaks out with id
    // still holding the failed id, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cardview_membership_pay;
      MaterialCardView cardviewMembershipPay = rootView.findViewById(id);
      if (cardviewMembershipPay == null) {
        break missingId;
      }

      id = R.id.guideline_card_end;
      Guideline guidelineCardEnd = rootView.findViewById(id);
      if (guidelineCardEnd == null) {
        break missingId;
      }

      id = R.id.guideline_card_start;
      Guideline guidelineCardStart = rootView.findViewById(id);
      if (guidelineCardStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageview_card_header;
      ImageView imageviewCardHeader = rootView.findViewById(id);
      if (imageviewCardHeader == null) {
        break missingId;
      }

      id = R.id.orView;
      LinearLayout orView = rootView.findViewById(id);
      if (orView == null) {
        break missingId;
      }

      id = R.id.textview_card_subtitle;
      TextView textviewCardSubtitle = rootView.findViewById(id);
      if (textviewCardSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_card_title;
      TextView textviewCardTitle = rootView.findViewById(id);
      if (textviewCardTitle == null) {
        break missingId;
      }

      id = R.id.textview_first_offer_button;
      MaterialButton textviewFirstOfferButton = rootView.findViewById(id);
      if (textviewFirstOfferButton == null) {
        break missingId;
      }

      id = R.id.textview_pay_as_go;
      TextView textviewPayAsGo = rootView.findViewById(id);
      if (textviewPayAsGo == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      TextView textviewSubtitle = rootView.findViewById(id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here even
      // after all thirteen lookups succeed.
      return new FragmentPreCheckoutSelectionBinding((ConstraintLayout) rootView,
          cardviewMembershipPay, guidelineCardEnd, guidelineCardStart, guidelineEnd, guidelineStart,
          imageviewCardHeader, orView, textviewCardSubtitle, textviewCardTitle,
          textviewFirstOfferButton, textviewPayAsGo, textviewSubtitle, textviewTitle);
    }
    // For example, if cardview_membership_pay is found but guideline_card_end is not, id is
    // R.id.guideline_card_end and getResourceName returns its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
