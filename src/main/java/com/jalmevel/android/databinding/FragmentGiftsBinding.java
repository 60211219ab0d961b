/*
 * Binds the fragment_gifts layout: a toolbar and its title, a banner, tag and gift lists, a
 * loading animation, plus two included sub-layouts. bind finds each child in a fixed order, wraps
 * the included ones in their own binding classes, and throws on the first absent id. The inflate
 * overloads build the tree and then call bind.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class FragmentGiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included error layout, built from the view with id error rather than held as a
   * raw View.
   */
  @NonNull
  public final ViewGiftFetchingFailedBinding error;

  /**
   * Binding of the included stepper layout found under id gift_steps.
   */
  @NonNull
  public final GiftFlowStepperViewWrapperBinding giftSteps;

  @NonNull
  public final TextView giftsBanner;

  @NonNull
  public final RecyclerView giftsList;

  @NonNull
  public final LottieAnimationView giftsLoadingAnimation;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind with every lookup already checked.
   */
  private FragmentGiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewGiftFetchingFailedBinding error,
      @NonNull GiftFlowStepperViewWrapperBinding giftSteps, @NonNull TextView giftsBanner,
      @NonNull RecyclerView giftsList, @NonNull LottieAnimationView giftsLoadingAnimation,
      @NonNull RecyclerView tagsList, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.error = error;
    this.giftSteps = giftSteps;
    this.giftsBanner = giftsBanner;
    this.giftsList = giftsList;
    this.giftsLoadingAnimation = giftsLoadingAnimation;
    this.tagsList = tagsList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes the layout params. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Since lookups run from error to toolbar_title, a
    // layout missing gifts_list and toolbar reports gifts_list.
    int id;
    missingId: {
      id = R.id.error;
      // Found as a plain View because it is the root of an included layout; its typed fields come
      // from the nested bind call.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // This nested bind runs before gift_steps is looked up, so anything it throws surfaces ahead
      // of later missing-id errors.
      ViewGiftFetchingFailedBinding binding_error = ViewGiftFetchingFailedBinding.bind(error);

      id = R.id.gift_steps;
      View giftSteps = ViewBindings.findChildViewById(rootView, id);
      if (giftSteps == null) {
        break missingId;
      }
      // Same two-step pattern as error: locate the included root, then wrap it.
      GiftFlowStepperViewWrapperBinding binding_giftSteps = GiftFlowStepperViewWrapperBinding.bind(giftSteps);

      id = R.id.gifts_banner;
      TextView giftsBanner = ViewBindings.findChildViewById(rootView, id);
      if (giftsBanner == null) {
        break missingId;
      }

      id = R.id.gifts_list;
      RecyclerView giftsList = ViewBindings.findChildViewById(rootView, id);
      if (giftsList == null) {
        break missingId;
      }

      id = R.id.gifts_loading_animation;
      LottieAnimationView giftsLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftsLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentGiftsBinding((ConstraintLayout) rootView, binding_error, binding_giftSteps,
          giftsBanner, giftsList, giftsLoadingAnimation, tagsList, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
