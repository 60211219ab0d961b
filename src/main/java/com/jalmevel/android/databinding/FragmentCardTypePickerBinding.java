/*
 * Binds the card type picker layout, whose root is a MotionLayout, to typed view references.
 * inflate builds the tree from the layout resource and passes the root to bind. bind treats the
 * root itself as one named view, finds thirteen more children by id in a fixed order, and hands
 * all fourteen plus the root to the private constructor. Callers get either a complete binding or
 * an exception naming the first view that was not found.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.gifting.browsing.view.GiftFlowStepperLayout;

/**
 * All fields are final and set once; rootView and activityProductTypeSelectorRoot end up as the
 * same MotionLayout object.
 */
public final class FragmentCardTypePickerBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * The same object as the root: bind casts rootView into it instead of searching the children, so
   * this view is never looked up by id.
   */
  @NonNull
  public final MotionLayout activityProductTypeSelectorRoot;

  @NonNull
  public final TextView cardsSelectorTitle;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftSelectionText;

  @NonNull
  public final CardView giftSelectionTextContainer;

  /**
   * The lookup's generic result is assigned to this app layout type, so a child with this id but
   * another class would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final GiftFlowStepperLayout productTypeGiftFlowStepper;

  @NonNull
  public final RecyclerView productTypeList;

  /**
   * Typed as LottieAnimationView, so callers drive it through the animation view's API rather than
   * a ProgressBar's.
   */
  @NonNull
  public final LottieAnimationView productTypeSelectorProgressBar;

  @NonNull
  public final TextView productTypeSelectorProgressBarTitle;

  @NonNull
  public final ImageView themeBackground;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final CardView themeImageContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Takes the root twice, once for getRoot and once as the named root field; bind passes the same
   * object to both.
   */
  private FragmentCardTypePickerBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout activityProductTypeSelectorRoot,
      @NonNull TextView cardsSelectorTitle, @NonNull ImageView giftIcon,
      @NonNull TextView giftSelectionText, @NonNull CardView giftSelectionTextContainer,
      @NonNull GiftFlowStepperLayout productTypeGiftFlowStepper,
      @NonNull RecyclerView productTypeList,
      @NonNull LottieAnimationView productTypeSelectorProgressBar,
      @NonNull TextView productTypeSelectorProgressBarTitle,
      @NonNull ImageView themeBackground, @NonNull ImageView themeImage,
      @NonNull CardView themeImageContainer, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityProductTypeSelectorRoot = activityProductTypeSelectorRoot;
    this.cardsSelectorTitle = cardsSelectorTitle;
    this.giftIcon = giftIcon;
    this.giftSelectionText = giftSelectionText;
    this.giftSelectionTextContainer = giftSelectionTextContainer;
    this.productTypeGiftFlowStepper = productTypeGiftFlowStepper;
    this.productTypeList = productTypeList;
    this.productTypeSelectorProgressBar = productTypeSelectorProgressBar;
    this.productTypeSelectorProgressBarTitle = productTypeSelectorProgressBarTitle;
    this.themeBackground = themeBackground;
    this.themeImage = themeImage;
    this.themeImageContainer = themeImageContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may provide layout params, but attach is false; adding happens only below.
    View root = inflater.inflate(R.layout.fragment_card_type_picker, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardTypePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one missing.
    int id;
    // The root cast comes first, so a root that is not a MotionLayout fails with
    // ClassCastException before any child lookup. No break can happen before a lookup has set id,
    // so id is always assigned when the block is left.
    missingId: {
      MotionLayout activityProductTypeSelectorRoot = (MotionLayout) rootView;

      // Lookups run from cards_selector_title through toolbar_title; if gift_icon and toolbar are
      // both missing, the exception names gift_icon because it is checked earlier.
      id = R.id.cards_selector_title;
      TextView cardsSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardsSelectorTitle == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_selection_text;
      TextView giftSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (giftSelectionText == null) {
        break missingId;
      }

      id = R.id.gift_selection_text_container;
      CardView giftSelectionTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftSelectionTextContainer == null) {
        break missingId;
      }

      id = R.id.product_type_gift_flow_stepper;
      GiftFlowStepperLayout productTypeGiftFlowStepper = ViewBindings.findChildViewById(rootView, id);
      if (productTypeGiftFlowStepper == null) {
        break missingId;
      }

      id = R.id.product_type_list;
      RecyclerView productTypeList = ViewBindings.findChildViewById(rootView, id);
      if (productTypeList == null) {
        break missingId;
      }

      id = R.id.product_type_selector_progress_bar;
      LottieAnimationView productTypeSelectorProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productTypeSelectorProgressBar == null) {
        break missingId;
      }

      id = R.id.product_type_selector_progress_bar_title;
      TextView productTypeSelectorProgressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTypeSelectorProgressBarTitle == null) {
        break missingId;
      }

      id = R.id.theme_background;
      ImageView themeBackground = ViewBindings.findChildViewById(rootView, id);
      if (themeBackground == null) {
        break missingId;
      }

      id = R.id.theme_image;
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.theme_image_container;
      CardView themeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeImageContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This cast repeats the one at the top of the block and cannot fail here; the same root
      // object fills both the first and second arguments.
      return new FragmentCardTypePickerBinding((MotionLayout) rootView,
          activityProductTypeSelectorRoot, cardsSelectorTitle, giftIcon, giftSelectionText,
          giftSelectionTextContainer, productTypeGiftFlowStepper, productTypeList,
          productTypeSelectorProgressBar, productTypeSelectorProgressBarTitle, themeBackground,
          themeImage, themeImageContainer, toolbar, toolbarTitle);
    }
    // id holds the id that failed, and getResourceName renders it as a package:type/entry string,
    // e.g. ending in id/theme_image when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
