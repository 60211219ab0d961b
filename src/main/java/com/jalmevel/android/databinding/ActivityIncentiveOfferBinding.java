/*
 * Gives typed access to the views of the incentive offer layout, so callers read fields instead of
 * searching by id. inflate builds the tree from R.layout.activity_incentive_offer and passes its
 * root to bind. bind looks up eight required children in a fixed order and either returns an
 * instance with every field set or throws for the first child that is missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ActivityIncentiveOfferBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view into this field, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonIncentiveOfferJoin;

  @NonNull
  public final MaterialButton buttonIncentiveOfferSkip;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewCloseBtn;

  @NonNull
  public final LottieAnimationView lottieOfferHeader;

  @NonNull
  public final TextView textviewOfferDescription;

  @NonNull
  public final TextView textviewOfferTitle;

  /**
   * Private, so only bind calls it, after confirming that every argument is non-null.
   */
  private ActivityIncentiveOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonIncentiveOfferJoin,
      @NonNull MaterialButton buttonIncentiveOfferSkip, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imageviewCloseBtn,
      @NonNull LottieAnimationView lottieOfferHeader, @NonNull TextView textviewOfferDescription,
      @NonNull TextView textviewOfferTitle) {
    this.rootView = rootView;
    this.buttonIncentiveOfferJoin = buttonIncentiveOfferJoin;
    this.buttonIncentiveOfferSkip = buttonIncentiveOfferSkip;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewCloseBtn = imageviewCloseBtn;
    this.lottieOfferHeader = lottieOfferHeader;
    this.textviewOfferDescription = textviewOfferDescription;
    this.textviewOfferTitle = textviewOfferTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncentiveOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncentiveOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment is done by hand below, so bind always receives the
    // layout root and never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_incentive_offer, parent, false);
    // Precondition: parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncentiveOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the message names the earliest,
      // here button_incentive_offer_join.
      id = R.id.button_incentive_offer_join;
      MaterialButton buttonIncentiveOfferJoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonIncentiveOfferJoin == null) {
        break missingId;
      }

      id = R.id.button_incentive_offer_skip;
      MaterialButton buttonIncentiveOfferSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonIncentiveOfferSkip == null) {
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

      id = R.id.imageview_close_btn;
      ImageView imageviewCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseBtn == null) {
        break missingId;
      }

      id = R.id.lottie_offer_header;
      LottieAnimationView lottieOfferHeader = ViewBindings.findChildViewById(rootView, id);
      if (lottieOfferHeader == null) {
        break missingId;
      }

      id = R.id.textview_offer_description;
      TextView textviewOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewOfferDescription == null) {
        break missingId;
      }

      id = R.id.textview_offer_title;
      TextView textviewOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewOfferTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The two MaterialButton parameters, the two
      // Guideline parameters and the two TextView parameters share types, so their order must
      // match the constructor exactly.
      return new ActivityIncentiveOfferBinding((ConstraintLayout) rootView,
          buttonIncentiveOfferJoin, buttonIncentiveOfferSkip, guidelineEnd, guidelineStart,
          imageviewCloseBtn, lottieOfferHeader, textviewOfferDescription, textviewOfferTitle);
    }
    // getResourceName gives the full name of the id that failed, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
