/*
 * Binds the views of the fragment_postcard_add_message layout to typed final fields, so callers
 * can reach them without repeated lookups. Callers get an instance only through the static
 * methods. Both inflate overloads inflate the layout and pass its root to bind, and bind can also
 * wrap a root that is already inflated. bind resolves each required child in a fixed order and
 * calls the private constructor only after every one has been found; otherwise it throws. Because
 * of that, a constructed binding never holds a null view, and its fields are assigned once and
 * never change.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.AutoResizingEditText;
import com.jalmevel.android.views.BlockableFrameLayout;
import com.jalmevel.android.views.ThreeLinesView;
import com.jalmevel.android.views.image_editor.ImageEditor;

/**
 * Implements ViewBinding so generic code can obtain the inflated tree through getRoot. Every
 * public field references a view inside that same tree.
 */
public final class FragmentPostcardAddMessageBinding implements ViewBinding {
  /**
   * Outermost inflated view, exposed only through getRoot. bind passes the same root object both
   * here and as blockableContainer, so the two fields refer to one view.
   */
  @NonNull
  private final BlockableFrameLayout rootView;

  /**
   * Not looked up by ID like the other fields. bind takes it straight from the cast root, so it is
   * the outermost view itself rather than a child of it.
   */
  @NonNull
  public final BlockableFrameLayout blockableContainer;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AutoResizingEditText edittextMessage;

  @NonNull
  public final ImageView fabAddressLeft;

  @NonNull
  public final ImageView fabAddressRight;

  @NonNull
  public final FloatingActionButton floatingActionButtonVideo;

  @NonNull
  public final View greyOverlay;

  /**
   * Guideline is a View subclass, so the guideline fields are found and required exactly like
   * visible children; if any one is missing from the layout, bind fails.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMapTop;

  @NonNull
  public final Guideline guidelinePcDivider;

  @NonNull
  public final Guideline guidelineStampBottom;

  @NonNull
  public final Guideline guidelineStampStart;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageviewMapCrown;

  @NonNull
  public final ImageView imageviewRenderedMessage;

  @NonNull
  public final ImageView imageviewStamp;

  @NonNull
  public final ImageView imageviewStampCrown;

  @NonNull
  public final View mapOverlay;

  @NonNull
  public final ImageEditor overlayEditor;

  @NonNull
  public final ConstraintLayout overlayEditorLayout;

  @NonNull
  public final View overlayEdittextMessage;

  @NonNull
  public final ThreeLinesView postcardBackAddressPlaceholder;

  @NonNull
  public final ImageView postcardBackMap;

  @NonNull
  public final TextView postcardBackMapInfo;

  @NonNull
  public final TextView postcardBackMapInfoText;

  @NonNull
  public final View postcardBackSeparator;

  @NonNull
  public final ImageView removeHandwriting;

  @NonNull
  public final View stampRoundedCorners;

  @NonNull
  public final LottieAnimationView stampShimmerAnimation;

  @NonNull
  public final AppCompatTextView textviewAddress;

  @NonNull
  public final TextView textviewAddressCount;

  @NonNull
  public final LinearLayout viewAddressesCount;

  /**
   * Private, so bind is the only way in. It stores each argument unchanged and relies on bind
   * having already checked that none is null. The argument order must match the call in bind,
   * because neighbouring parameters often share a type: there are eight Guideline parameters, and
   * several ImageView, View and TextView runs. Swapping two of them would still compile but would
   * point fields at the wrong views.
   */
  private FragmentPostcardAddMessageBinding(@NonNull BlockableFrameLayout rootView,
      @NonNull BlockableFrameLayout blockableContainer, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout container, @NonNull AutoResizingEditText edittextMessage,
      @NonNull ImageView fabAddressLeft, @NonNull ImageView fabAddressRight,
      @NonNull FloatingActionButton floatingActionButtonVideo, @NonNull View greyOverlay,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineMapTop, @NonNull Guideline guidelinePcDivider,
      @NonNull Guideline guidelineStampBottom, @NonNull Guideline guidelineStampStart,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageviewMapCrown, @NonNull ImageView imageviewRenderedMessage,
      @NonNull ImageView imageviewStamp, @NonNull ImageView imageviewStampCrown,
      @NonNull View mapOverlay, @NonNull ImageEditor overlayEditor,
      @NonNull ConstraintLayout overlayEditorLayout, @NonNull View overlayEdittextMessage,
      @NonNull ThreeLinesView postcardBackAddressPlaceholder, @NonNull ImageView postcardBackMap,
      @NonNull TextView postcardBackMapInfo, @NonNull TextView postcardBackMapInfoText,
      @NonNull View postcardBackSeparator, @NonNull ImageView removeHandwriting,
      @NonNull View stampRoundedCorners, @NonNull LottieAnimationView stampShimmerAnimation,
      @NonNull AppCompatTextView textviewAddress, @NonNull TextView textviewAddressCount,
      @NonNull LinearLayout viewAddressesCount) {
    this.rootView = rootView;
    this.blockableContainer = blockableContainer;
    this.cardView = cardView;
    this.container = container;
    this.edittextMessage = edittextMessage;
    this.fabAddressLeft = fabAddressLeft;
    this.fabAddressRight = fabAddressRight;
    this.floatingActionButtonVideo = floatingActionButtonVideo;
    this.greyOverlay = greyOverlay;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMapTop = guidelineMapTop;
    this.guidelinePcDivider = guidelinePcDivider;
    this.guidelineStampBottom = guidelineStampBottom;
    this.guidelineStampStart = guidelineStampStart;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageviewMapCrown = imageviewMapCrown;
    this.imageviewRenderedMessage = imageviewRenderedMessage;
    this.imageviewStamp = imageviewStamp;
    this.imageviewStampCrown = imageviewStampCrown;
    this.mapOverlay = mapOverlay;
    this.overlayEditor = overlayEditor;
    this.overlayEditorLayout = overlayEditorLayout;
    this.overlayEdittextMessage = overlayEdittextMessage;
    this.postcardBackAddressPlaceholder = postcardBackAddressPlaceholder;
    this.postcardBackMap = postcardBackMap;
    this.postcardBackMapInfo = postcardBackMapInfo;
    this.postcardBackMapInfoText = postcardBackMapInfoText;
    this.postcardBackSeparator = postcardBackSeparator;
    this.removeHandwriting = removeHandwriting;
    this.stampRoundedCorners = stampRoundedCorners;
    this.stampShimmerAnimation = stampShimmerAnimation;
    this.textviewAddress = textviewAddress;
    this.textviewAddressCount = textviewAddressCount;
    this.viewAddressesCount = viewAddressesCount;
  }

  /**
   * Returns the outermost view typed as BlockableFrameLayout rather than plain View, so callers
   * need no cast to use that class.
   */
  @Override
  @NonNull
  public BlockableFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params built from a container, and
   * nothing is attached; the caller must add the root to a hierarchy if it wants it shown.
   */
  @NonNull
  public static FragmentPostcardAddMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so bind receives the
   * layout's own root; LayoutInflater returns the parent instead when it attaches. Passing parent
   * still lets the inflater build layout params for the root from that parent's type. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentPostcardAddMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_postcard_add_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that is already inflated, for example one produced by another inflater. The
   * root must be a BlockableFrameLayout, and every listed ID must be present somewhere beneath it.
   */
  @NonNull
  public static FragmentPostcardAddMessageBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // with its ID so the error can name it.
    int id;
    // Labelled block: each break jumps past the return to the error path below. id is set just
    // before every lookup, so after a break it still holds the ID that failed.
    missingId: {
      // The cast is checked only at run time. If the layout's root is another class,
      // ClassCastException is thrown here, before any child is looked up and before the
      // missing-view path can run.
      BlockableFrameLayout blockableContainer = (BlockableFrameLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss. If both edittext_message and
      // map_overlay were absent, only edittext_message would be reported, because it is checked
      // first.
      id = R.id.card_view;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // that exists under this ID but has a different class causes a ClassCastException here
      // rather than the missing-view error.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.edittext_message;
      AutoResizingEditText edittextMessage = ViewBindings.findChildViewById(rootView, R.id.edittext_message);
      if (edittextMessage == null) {
        break missingId;
      }

      id = R.id.fab_address_left;
      ImageView fabAddressLeft = ViewBindings.findChildViewById(rootView, R.id.fab_address_left);
      if (fabAddressLeft == null) {
        break missingId;
      }

      id = R.id.fab_address_right;
      ImageView fabAddressRight = ViewBindings.findChildViewById(rootView, R.id.fab_address_right);
      if (fabAddressRight == null) {
        break missingId;
      }

      id = R.id.floating_action_button_video;
      FloatingActionButton floatingActionButtonVideo = ViewBindings.findChildViewById(rootView, R.id.floating_action_button_video);
      if (floatingActionButtonVideo == null) {
        break missingId;
      }

      id = R.id.greyOverlay;
      View greyOverlay = ViewBindings.findChildViewById(rootView, R.id.greyOverlay);
      if (greyOverlay == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, R.id.guideline_bottom);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_map_top;
      Guideline guidelineMapTop = ViewBindings.findChildViewById(rootView, R.id.guideline_map_top);
      if (guidelineMapTop == null) {
        break missingId;
      }

      id = R.id.guideline_pc_divider;
      Guideline guidelinePcDivider = ViewBindings.findChildViewById(rootView, R.id.guideline_pc_divider);
      if (guidelinePcDivider == null) {
        break missingId;
      }

      id = R.id.guideline_stamp_bottom;
      Guideline guidelineStampBottom = ViewBindings.findChildViewById(rootView, R.id.guideline_stamp_bottom);
      if (guidelineStampBottom == null) {
        break missingId;
      }

      id = R.id.guideline_stamp_start;
      Guideline guidelineStampStart = ViewBindings.findChildViewById(rootView, R.id.guideline_stamp_start);
      if (guidelineStampStart == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guideline_start);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, R.id.guideline_top);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageview_map_crown;
      ImageView imageviewMapCrown = ViewBindings.findChildViewById(rootView, R.id.imageview_map_crown);
      if (imageviewMapCrown == null) {
        break missingId;
      }

      id = R.id.imageview_rendered_message;
      ImageView imageviewRenderedMessage = ViewBindings.findChildViewById(rootView, R.id.imageview_rendered_message);
      if (imageviewRenderedMessage == null) {
        break missingId;
      }

      id = R.id.imageview_stamp;
      ImageView imageviewStamp = ViewBindings.findChildViewById(rootView, R.id.imageview_stamp);
      if (imageviewStamp == null) {
        break missingId;
      }

      id = R.id.imageview_stamp_crown;
      ImageView imageviewStampCrown = ViewBindings.findChildViewById(rootView, R.id.imageview_stamp_crown);
      if (imageviewStampCrown == null) {
        break missingId;
      }

      id = R.id.map_overlay;
      View mapOverlay = ViewBindings.findChildViewById(rootView, R.id.map_overlay);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.overlayEditor;
      ImageEditor overlayEditor = ViewBindings.findChildViewById(rootView, R.id.overlayEditor);
      if (overlayEditor == null) {
        break missingId;
      }

      id = R.id.overlayEditorLayout;
      ConstraintLayout overlayEditorLayout = ViewBindings.findChildViewById(rootView, R.id.overlayEditorLayout);
      if (overlayEditorLayout == null) {
        break missingId;
      }

      id = R.id.overlay_edittext_message;
      View overlayEdittextMessage = ViewBindings.findChildViewById(rootView, R.id.overlay_edittext_message);
      if (overlayEdittextMessage == null) {
        break missingId;
      }

      id = R.id.postcard_back_address_placeholder;
      ThreeLinesView postcardBackAddressPlaceholder = ViewBindings.findChildViewById(rootView, R.id.postcard_back_address_placeholder);
      if (postcardBackAddressPlaceholder == null) {
        break missingId;
      }

      id = R.id.postcard_back_map;
      ImageView postcardBackMap = ViewBindings.findChildViewById(rootView, R.id.postcard_back_map);
      if (postcardBackMap == null) {
        break missingId;
      }

      id = R.id.postcard_back_map_info;
      TextView postcardBackMapInfo = ViewBindings.findChildViewById(rootView, R.id.postcard_back_map_info);
      if (postcardBackMapInfo == null) {
        break missingId;
      }

      id = R.id.postcard_back_map_info_text;
      TextView postcardBackMapInfoText = ViewBindings.findChildViewById(rootView, R.id.postcard_back_map_info_text);
      if (postcardBackMapInfoText == null) {
        break missingId;
      }

      id = R.id.postcard_back_separator;
      View postcardBackSeparator = ViewBindings.findChildViewById(rootView, R.id.postcard_back_separator);
      if (postcardBackSeparator == null) {
        break missingId;
      }

      id = R.id.remove_handwriting;
      ImageView removeHandwriting = ViewBindings.findChildViewById(rootView, R.id.remove_handwriting);
      if (removeHandwriting == null) {
        break missingId;
      }

      id = R.id.stampRoundedCorners;
      View stampRoundedCorners = ViewBindings.findChildViewById(rootView, R.id.stampRoundedCorners);
      if (stampRoundedCorners == null) {
        break missingId;
      }

      id = R.id.stampShimmerAnimation;
      LottieAnimationView stampShimmerAnimation = ViewBindings.findChildViewById(rootView, R.id.stampShimmerAnimation);
      if (stampShimmerAnimation == null) {
        break missingId;
      }

      id = R.id.textview_address;
      AppCompatTextView textviewAddress = ViewBindings.findChildViewById(rootView, R.id.textview_address);
      if (textviewAddress == null) {
        break missingId;
      }

      id = R.id.textview_address_count;
      TextView textviewAddressCount = ViewBindings.findChildViewById(rootView, R.id.textview_address_count);
      if (textviewAddressCount == null) {
        break missingId;
      }

      id = R.id.view_addresses_count;
      LinearLayout viewAddressesCount = ViewBindings.findChildViewById(rootView, R.id.view_addresses_count);
      if (viewAddressesCount == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so each argument is non-null. The root is
      // cast again here to fill the private rootView field, and the earlier cast supplies the same
      // object as blockableContainer.
      return new FragmentPostcardAddMessageBinding((BlockableFrameLayout) rootView,
          blockableContainer, cardView, container, edittextMessage, fabAddressLeft, fabAddressRight,
          floatingActionButtonVideo, greyOverlay, guidelineBottom, guidelineEnd, guidelineMapTop,
          guidelinePcDivider, guidelineStampBottom, guidelineStampStart, guidelineStart,
          guidelineTop, imageviewMapCrown, imageviewRenderedMessage, imageviewStamp,
          imageviewStampCrown, mapOverlay, overlayEditor, overlayEditorLayout,
          overlayEdittextMessage, postcardBackAddressPlaceholder, postcardBackMap,
          postcardBackMapInfo, postcardBackMapInfoText, postcardBackSeparator, removeHandwriting,
          stampRoundedCorners, stampShimmerAnimation, textviewAddress, textviewAddressCount,
          viewAddressesCount);
    }
    // getResourceName yields "package:type/entry", e.g. "com.jalmevel.android:id/card_view" when
    // the card view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object. Only the
    // first missing view is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
