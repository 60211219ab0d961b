/*
 * Gives typed access to the views of the add-address canvas screen: address text, envelope and
 * flap, stamp container and border, six guidelines and a square logo image. inflate builds the
 * layout and passes the root to bind, which looks up twelve children by ID in a fixed order and
 * throws on the first absent one. One field, cvAddAddressLayout, is not looked up at all: it is
 * the root itself, so the root is stored under two names.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ScreenCanvasAddAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvAddAddressAddress;

  @NonNull
  public final ConstraintLayout cvAddAddressEnvelope;

  @NonNull
  public final ImageView cvAddAddressFlap;

  /**
   * Not a child: bind assigns the root view here, so anything done through this field acts on the
   * whole screen.
   */
  @NonNull
  public final ConstraintLayout cvAddAddressLayout;

  @NonNull
  public final FrameLayout cvAddAddressStampContainer;

  @NonNull
  public final Guideline leftEnvelopeGuideline;

  @NonNull
  public final Guideline leftGiftBoxGuideline;

  @NonNull
  public final ImageView postcardBackStampBorder;

  @NonNull
  public final Guideline rightGiftBoxStampGuideline;

  @NonNull
  public final Guideline rightStampGuideline;

  @NonNull
  public final Guideline topGiftBoxStampGuideline;

  @NonNull
  public final Guideline topStampGuideline;

  @NonNull
  public final ImageView jalmevelLogoSquare;

  /**
   * Private; only bind calls it, once every looked-up view is known to be non-null.
   */
  private ScreenCanvasAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cvAddAddressAddress, @NonNull ConstraintLayout cvAddAddressEnvelope,
      @NonNull ImageView cvAddAddressFlap, @NonNull ConstraintLayout cvAddAddressLayout,
      @NonNull FrameLayout cvAddAddressStampContainer, @NonNull Guideline leftEnvelopeGuideline,
      @NonNull Guideline leftGiftBoxGuideline, @NonNull ImageView postcardBackStampBorder,
      @NonNull Guideline rightGiftBoxStampGuideline, @NonNull Guideline rightStampGuideline,
      @NonNull Guideline topGiftBoxStampGuideline, @NonNull Guideline topStampGuideline,
      @NonNull ImageView jalmevelLogoSquare) {
    this.rootView = rootView;
    this.cvAddAddressAddress = cvAddAddressAddress;
    this.cvAddAddressEnvelope = cvAddAddressEnvelope;
    this.cvAddAddressFlap = cvAddAddressFlap;
    this.cvAddAddressLayout = cvAddAddressLayout;
    this.cvAddAddressStampContainer = cvAddAddressStampContainer;
    this.leftEnvelopeGuideline = leftEnvelopeGuideline;
    this.leftGiftBoxGuideline = leftGiftBoxGuideline;
    this.postcardBackStampBorder = postcardBackStampBorder;
    this.rightGiftBoxStampGuideline = rightGiftBoxStampGuideline;
    this.rightStampGuideline = rightStampGuideline;
    this.topGiftBoxStampGuideline = topGiftBoxStampGuideline;
    this.topStampGuideline = topStampGuideline;
    this.jalmevelLogoSquare = jalmevelLogoSquare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCanvasAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCanvasAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; not attaching here makes the inflater return the screen
    // root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.screen_canvas_add_address, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCanvasAddAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break skips the return and falls to the error path, with id still set to the ID that
    // failed.
    missingId: {
      // Checks run in declaration order, so if the flap and the logo are both absent the message
      // names the flap.
      id = R.id.cv_add_address_address;
      TextView cvAddAddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvAddAddressAddress == null) {
        break missingId;
      }

      id = R.id.cv_add_address_envelope;
      ConstraintLayout cvAddAddressEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (cvAddAddressEnvelope == null) {
        break missingId;
      }

      id = R.id.cv_add_address_flap;
      ImageView cvAddAddressFlap = ViewBindings.findChildViewById(rootView, id);
      if (cvAddAddressFlap == null) {
        break missingId;
      }

      // The root is cast here, after three lookups, rather than looked up; id is not updated, so a
      // root that is not a ConstraintLayout fails with ClassCastException rather than with the
      // missing-view message.
      ConstraintLayout cvAddAddressLayout = (ConstraintLayout) rootView;

      id = R.id.cv_add_address_stamp_container;
      FrameLayout cvAddAddressStampContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvAddAddressStampContainer == null) {
        break missingId;
      }

      id = R.id.left_envelope_guideline;
      Guideline leftEnvelopeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftEnvelopeGuideline == null) {
        break missingId;
      }

      id = R.id.left_gift_box_guideline;
      Guideline leftGiftBoxGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGiftBoxGuideline == null) {
        break missingId;
      }

      id = R.id.postcard_back_stamp_border;
      ImageView postcardBackStampBorder = ViewBindings.findChildViewById(rootView, id);
      if (postcardBackStampBorder == null) {
        break missingId;
      }

      id = R.id.right_gift_box_stamp_guideline;
      Guideline rightGiftBoxStampGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGiftBoxStampGuideline == null) {
        break missingId;
      }

      id = R.id.right_stamp_guideline;
      Guideline rightStampGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightStampGuideline == null) {
        break missingId;
      }

      id = R.id.top_gift_box_stamp_guideline;
      Guideline topGiftBoxStampGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGiftBoxStampGuideline == null) {
        break missingId;
      }

      id = R.id.top_stamp_guideline;
      Guideline topStampGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topStampGuideline == null) {
        break missingId;
      }

      id = R.id.jalmevel_logo_square;
      ImageView jalmevelLogoSquare = ViewBindings.findChildViewById(rootView, id);
      if (jalmevelLogoSquare == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root goes in twice, as rootView and as
      // cvAddAddressLayout, so both fields refer to one view.
      return new ScreenCanvasAddAddressBinding((ConstraintLayout) rootView, cvAddAddressAddress,
          cvAddAddressEnvelope, cvAddAddressFlap, cvAddAddressLayout, cvAddAddressStampContainer,
          leftEnvelopeGuideline, leftGiftBoxGuideline, postcardBackStampBorder,
          rightGiftBoxStampGuideline, rightStampGuideline, topGiftBoxStampGuideline,
          topStampGuideline, jalmevelLogoSquare);
    }
    // Full resource name of the failed ID for the message; an ID unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
