/*
 * Binds the views of the postcard_back layout to typed fields so callers can reach them without
 * repeated lookups. Callers create a binding through one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or they call bind directly on a root they already hold.
 * bind looks up each required view by resource id in a fixed order and stops at the first one that
 * is missing, reporting that id. When every lookup succeeds, the private constructor stores all
 * the references in final fields, so each field of a built binding is set once and stays the same
 * for that root.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.BlockableFrameLayout;
import com.jalmevel.android.views.EditTextWithBackListener;
import com.jalmevel.android.views.ThreeLinesView;
import com.jalmevel.android.views.imageManipulation.GCImageEditor2;

/**
 * Instances come only from bind, because the constructor is private, so a caller holding a binding
 * can rely on every public field having been found under the current root.
 */
public final class PostcardBackBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same rootView object as
   * postcardBackContainer, so both refer to one view.
   */
  @NonNull
  private final BlockableFrameLayout rootView;

  @NonNull
  public final FloatingActionButton bocFloatingActionButton;

  @NonNull
  public final FrameLayout bocFloatingActionButtonContainer;

  @NonNull
  public final AppCompatTextView fakeAutoresizingText;

  @NonNull
  public final View greyOverlay;

  @NonNull
  public final ImageView imvStamp;

  @NonNull
  public final ConstraintLayout mapButtonView;

  @NonNull
  public final ImageView mapLock;

  @NonNull
  public final ImageView mapLock2;

  @NonNull
  public final GCImageEditor2 overlayEditor;

  @NonNull
  public final ConstraintLayout overlayEditorLayout;

  /**
   * The four pcInside guidelines are bound like any other required view, so removing one from the
   * layout makes bind fail, even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline pcInsideBottom;

  @NonNull
  public final Guideline pcInsideLeft;

  @NonNull
  public final Guideline pcInsideRight;

  @NonNull
  public final Guideline pcInsideTop;

  @NonNull
  public final FrameLayout postcardBackAddressButtons;

  @NonNull
  public final TextView postcardBackAddressCount;

  @NonNull
  public final TextView postcardBackAddressFlipper;

  @NonNull
  public final ThreeLinesView postcardBackAddressPlaceholder;

  @NonNull
  public final FrameLayout postcardBackCard;

  /**
   * Unlike the other fields, this is not found by id: bind casts the root itself into it, so it is
   * always the same object that getRoot returns.
   */
  @NonNull
  public final BlockableFrameLayout postcardBackContainer;

  @NonNull
  public final ConstraintLayout postcardBackInside;

  @NonNull
  public final ImageView postcardBackMap;

  @NonNull
  public final TextView postcardBackMapInfo;

  @NonNull
  public final TextView postcardBackMapInfoText;

  @NonNull
  public final TextView postcardBackMapInfoTnPromotion;

  @NonNull
  public final ConstraintLayout postcardBackMapView;

  @NonNull
  public final EditTextWithBackListener postcardBackMessagePlaceholder;

  @NonNull
  public final ImageView postcardBackNextAddress;

  @NonNull
  public final ImageView postcardBackPrevAddress;

  @NonNull
  public final View postcardBackSeparator;

  @NonNull
  public final ImageView postcardMapButton;

  @NonNull
  public final View postcardMapStub;

  @NonNull
  public final View sharecardBackground;

  @NonNull
  public final ImageView stampLock;

  @NonNull
  public final View stampRoundedCorners;

  @NonNull
  public final LottieAnimationView stampShimmerAnimation;

  /**
   * Only stores the references it is given and does no checks of its own; bind has already
   * rejected a null lookup for every argument before calling it.
   */
  private PostcardBackBinding(@NonNull BlockableFrameLayout rootView,
      @NonNull FloatingActionButton bocFloatingActionButton,
      @NonNull FrameLayout bocFloatingActionButtonContainer,
      @NonNull AppCompatTextView fakeAutoresizingText, @NonNull View greyOverlay,
      @NonNull ImageView imvStamp, @NonNull ConstraintLayout mapButtonView,
      @NonNull ImageView mapLock, @NonNull ImageView mapLock2, @NonNull GCImageEditor2 overlayEditor,
      @NonNull ConstraintLayout overlayEditorLayout, @NonNull Guideline pcInsideBottom,
      @NonNull Guideline pcInsideLeft, @NonNull Guideline pcInsideRight,
      @NonNull Guideline pcInsideTop, @NonNull FrameLayout postcardBackAddressButtons,
      @NonNull TextView postcardBackAddressCount, @NonNull TextView postcardBackAddressFlipper,
      @NonNull ThreeLinesView postcardBackAddressPlaceholder,
      @NonNull FrameLayout postcardBackCard, @NonNull BlockableFrameLayout postcardBackContainer,
      @NonNull ConstraintLayout postcardBackInside, @NonNull ImageView postcardBackMap,
      @NonNull TextView postcardBackMapInfo, @NonNull TextView postcardBackMapInfoText,
      @NonNull TextView postcardBackMapInfoTnPromotion,
      @NonNull ConstraintLayout postcardBackMapView,
      @NonNull EditTextWithBackListener postcardBackMessagePlaceholder,
      @NonNull ImageView postcardBackNextAddress, @NonNull ImageView postcardBackPrevAddress,
      @NonNull View postcardBackSeparator, @NonNull ImageView postcardMapButton,
      @NonNull View postcardMapStub, @NonNull View sharecardBackground,
      @NonNull ImageView stampLock, @NonNull View stampRoundedCorners,
      @NonNull LottieAnimationView stampShimmerAnimation) {
    this.rootView = rootView;
    this.bocFloatingActionButton = bocFloatingActionButton;
    this.bocFloatingActionButtonContainer = bocFloatingActionButtonContainer;
    this.fakeAutoresizingText = fakeAutoresizingText;
    this.greyOverlay = greyOverlay;
    this.imvStamp = imvStamp;
    this.mapButtonView = mapButtonView;
    this.mapLock = mapLock;
    this.mapLock2 = mapLock2;
    this.overlayEditor = overlayEditor;
    this.overlayEditorLayout = overlayEditorLayout;
    this.pcInsideBottom = pcInsideBottom;
    this.pcInsideLeft = pcInsideLeft;
    this.pcInsideRight = pcInsideRight;
    this.pcInsideTop = pcInsideTop;
    this.postcardBackAddressButtons = postcardBackAddressButtons;
    this.postcardBackAddressCount = postcardBackAddressCount;
    this.postcardBackAddressFlipper = postcardBackAddressFlipper;
    this.postcardBackAddressPlaceholder = postcardBackAddressPlaceholder;
    this.postcardBackCard = postcardBackCard;
    this.postcardBackContainer = postcardBackContainer;
    this.postcardBackInside = postcardBackInside;
    this.postcardBackMap = postcardBackMap;
    this.postcardBackMapInfo = postcardBackMapInfo;
    this.postcardBackMapInfoText = postcardBackMapInfoText;
    this.postcardBackMapInfoTnPromotion = postcardBackMapInfoTnPromotion;
    this.postcardBackMapView = postcardBackMapView;
    this.postcardBackMessagePlaceholder = postcardBackMessagePlaceholder;
    this.postcardBackNextAddress = postcardBackNextAddress;
    this.postcardBackPrevAddress = postcardBackPrevAddress;
    this.postcardBackSeparator = postcardBackSeparator;
    this.postcardMapButton = postcardMapButton;
    this.postcardMapStub = postcardMapStub;
    this.sharecardBackground = sharecardBackground;
    this.stampLock = stampLock;
    this.stampRoundedCorners = stampRoundedCorners;
    this.stampShimmerAnimation = stampShimmerAnimation;
  }

  /**
   * Narrows the ViewBinding return type to BlockableFrameLayout, which is safe only because bind
   * cast the root to that type before construction.
   */
  @Override
  @NonNull
  public BlockableFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request, so the inflater has no parent to build layout params
   * for the root element; the caller must attach the root itself.
   */
  @NonNull
  public static PostcardBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent rather than the
    // new view when it attaches, and bind must receive the layout's own root; the parent, when
    // given, still supplies layout params for the root element.
    View root = inflater.inflate(R.layout.postcard_back, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent makes this call
    // throw a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from any source, for example one inflated elsewhere, as long as it holds every
   * required id and is itself a BlockableFrameLayout.
   */
  @NonNull
  public static PostcardBackBinding bind(@NonNull View rootView) {
    // Each step writes the id it is about to look up here, so after a break this still holds the
    // id of the view that was not found.
    int id;
    // Any break leaves this labeled block before the return, jumping straight to the error path
    // below; only a block that finishes every lookup reaches the constructor call.
    missingId: {
      // findViewById checks rootView itself and then its descendants; the generic result is cast
      // to the declared local type, so a view with this id but of another class throws
      // ClassCastException instead of breaking out.
      id = R.id.boc_floating_action_button;
      FloatingActionButton bocFloatingActionButton = rootView.findViewById(id);
      if (bocFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.boc_floating_action_button_container;
      FrameLayout bocFloatingActionButtonContainer = rootView.findViewById(id);
      if (bocFloatingActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.fake_autoresizing_text;
      AppCompatTextView fakeAutoresizingText = rootView.findViewById(id);
      if (fakeAutoresizingText == null) {
        break missingId;
      }

      id = R.id.greyOverlay;
      View greyOverlay = rootView.findViewById(id);
      if (greyOverlay == null) {
        break missingId;
      }

      id = R.id.imvStamp;
      ImageView imvStamp = rootView.findViewById(id);
      if (imvStamp == null) {
        break missingId;
      }

      id = R.id.map_button_view;
      ConstraintLayout mapButtonView = rootView.findViewById(id);
      if (mapButtonView == null) {
        break missingId;
      }

      id = R.id.map_lock;
      ImageView mapLock = rootView.findViewById(id);
      if (mapLock == null) {
        break missingId;
      }

      id = R.id.map_lock_2;
      ImageView mapLock2 = rootView.findViewById(id);
      if (mapLock2 == null) {
        break missingId;
      }

      id = R.id.overlayEditor;
      GCImageEditor2 overlayEditor = rootView.findViewById(id);
      if (overlayEditor == null) {
        break missingId;
      }

      id = R.id.overlayEditorLayout;
      ConstraintLayout overlayEditorLayout = rootView.findViewById(id);
      if (overlayEditorLayout == null) {
        break missingId;
      }

      id = R.id.pc_inside_bottom;
      Guideline pcInsideBottom = rootView.findViewById(id);
      if (pcInsideBottom == null) {
        break missingId;
      }

      id = R.id.pc_inside_left;
      Guideline pcInsideLeft = rootView.findViewById(id);
      if (pcInsideLeft == null) {
        break missingId;
      }

      id = R.id.pc_inside_right;
      Guideline pcInsideRight = rootView.findViewById(id);
      if (pcInsideRight == null) {
        break missingId;
      }

      id = R.id.pc_inside_top;
      Guideline pcInsideTop = rootView.findViewById(id);
      if (pcInsideTop == null) {
        break missingId;
      }

      id = R.id.postcard_back_address_buttons;
      FrameLayout postcardBackAddressButtons = rootView.findViewById(id);
      if (postcardBackAddressButtons == null) {
        break missingId;
      }

      id = R.id.postcard_back_address_count;
      TextView postcardBackAddressCount = rootView.findViewById(id);
      if (postcardBackAddressCount == null) {
        break missingId;
      }

      id = R.id.postcard_back_address_flipper;
      TextView postcardBackAddressFlipper = rootView.findViewById(id);
      if (postcardBackAddressFlipper == null) {
        break missingId;
      }

      id = R.id.postcard_back_address_placeholder;
      ThreeLinesView postcardBackAddressPlaceholder = rootView.findViewById(id);
      if (postcardBackAddressPlaceholder == null) {
        break missingId;
      }

      id = R.id.postcard_back_card;
      FrameLayout postcardBackCard = rootView.findViewById(id);
      if (postcardBackCard == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not updated; a root that is not a
      // BlockableFrameLayout throws ClassCastException here, but only if every earlier lookup has
      // succeeded, since a missing earlier view breaks out first.
      BlockableFrameLayout postcardBackContainer = (BlockableFrameLayout) rootView;

      id = R.id.postcard_back_inside;
      ConstraintLayout postcardBackInside = rootView.findViewById(id);
      if (postcardBackInside == null) {
        break missingId;
      }

      id = R.id.postcard_back_map;
      ImageView postcardBackMap = rootView.findViewById(id);
      if (postcardBackMap == null) {
        break missingId;
      }

      id = R.id.postcard_back_map_info;
      TextView postcardBackMapInfo = rootView.findViewById(id);
      if (postcardBackMapInfo == null) {
        break missingId;
      }

      id = R.id.postcard_back_map_info_text;
      TextView postcardBackMapInfoText = rootView.findViewById(id);
      if (postcardBackMapInfoText == null) {
        break missingId;
      }

      id = R.id.postcard_back_map_info_tn_promotion;
      TextView postcardBackMapInfoTnPromotion = rootView.findViewById(id);
      if (postcardBackMapInfoTnPromotion == null) {
        break missingId;
      }

      id = R.id.postcard_back_map_view;
      ConstraintLayout postcardBackMapView = rootView.findViewById(id);
      if (postcardBackMapView == null) {
        break missingId;
      }

      id = R.id.postcard_back_message_placeholder;
      EditTextWithBackListener postcardBackMessagePlaceholder = rootView.findViewById(id);
      if (postcardBackMessagePlaceholder == null) {
        break missingId;
      }

      id = R.id.postcard_back_next_address;
      ImageView postcardBackNextAddress = rootView.findViewById(id);
      if (postcardBackNextAddress == null) {
        break missingId;
      }

      id = R.id.postcard_back_prev_address;
      ImageView postcardBackPrevAddress = rootView.findViewById(id);
      if (postcardBackPrevAddress == null) {
        break missingId;
      }

      id = R.id.postcard_back_separator;
      View postcardBackSeparator = rootView.findViewById(id);
      if (postcardBackSeparator == null) {
        break missingId;
      }

      id = R.id.postcard_map_button;
      ImageView postcardMapButton = rootView.findViewById(id);
      if (postcardMapButton == null) {
        break missingId;
      }

      id = R.id.postcard_map_stub;
      View postcardMapStub = rootView.findViewById(id);
      if (postcardMapStub == null) {
        break missingId;
      }

      id = R.id.sharecard_background;
      View sharecardBackground = rootView.findViewById(id);
      if (sharecardBackground == null) {
        break missingId;
      }

      id = R.id.stamp_lock;
      ImageView stampLock = rootView.findViewById(id);
      if (stampLock == null) {
        break missingId;
      }

      id = R.id.stampRoundedCorners;
      View stampRoundedCorners = rootView.findViewById(id);
      if (stampRoundedCorners == null) {
        break missingId;
      }

      id = R.id.stampShimmerAnimation;
      LottieAnimationView stampShimmerAnimation = rootView.findViewById(id);
      if (stampShimmerAnimation == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no argument here is null;
      // rootView is cast again for the private root field.
      return new PostcardBackBinding((BlockableFrameLayout) rootView, bocFloatingActionButton,
          bocFloatingActionButtonContainer, fakeAutoresizingText, greyOverlay, imvStamp,
          mapButtonView, mapLock, mapLock2, overlayEditor, overlayEditorLayout, pcInsideBottom,
          pcInsideLeft, pcInsideRight, pcInsideTop, postcardBackAddressButtons,
          postcardBackAddressCount, postcardBackAddressFlipper, postcardBackAddressPlaceholder,
          postcardBackCard, postcardBackContainer, postcardBackInside, postcardBackMap,
          postcardBackMapInfo, postcardBackMapInfoText, postcardBackMapInfoTnPromotion,
          postcardBackMapView, postcardBackMessagePlaceholder, postcardBackNextAddress,
          postcardBackPrevAddress, postcardBackSeparator, postcardMapButton, postcardMapStub,
          sharecardBackground, stampLock, stampRoundedCorners, stampShimmerAnimation);
    }
    // For example, if the layout has all the views up to overlayEditorLayout but lacks map_lock,
    // the seventh lookup breaks out with id holding R.id.map_lock, and getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException from bind instead of returning a
    // binding with a null field, so the failure surfaces at bind time rather than at a later use
    // of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
