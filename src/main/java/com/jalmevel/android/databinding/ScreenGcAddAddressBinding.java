/*
 * Binds the views of the screen_gc_add_address layout, whose root is a ConstraintLayout, to typed
 * final fields. The inflate overloads inflate the layout without attaching it, optionally add it
 * to the given parent, and then hand the root to bind. bind looks up each required view by id in
 * order and throws on the first one it cannot find, naming that id; otherwise the private
 * constructor stores every reference once.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class ScreenGcAddAddressBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed root to ConstraintLayout when it constructs the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout envelopeBackground;

  @NonNull
  public final EditText etSender;

  @NonNull
  public final ConstraintLayout gcEnvelopeContainer;

  @NonNull
  public final FrameLayout gcEnvelopeMain;

  @NonNull
  public final FrameLayout gcEnvelopeMulti;

  @NonNull
  public final View gcEnvelopeMultiBg;

  @NonNull
  public final ImageView imvEnvelopeFlap;

  @NonNull
  public final FrameLayout imvStamp;

  @NonNull
  public final LinearLayout llSender;

  @NonNull
  public final ConstraintLayout rlAddressArea;

  @NonNull
  public final ConstraintLayout senderAddressArea;

  @NonNull
  public final ImageView stampHeart;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvSender;

  /**
   * Private, so bind is the only way in; it assigns each reference without checking, relying on
   * bind having rejected any null lookup first.
   */
  private ScreenGcAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout envelopeBackground, @NonNull EditText etSender,
      @NonNull ConstraintLayout gcEnvelopeContainer, @NonNull FrameLayout gcEnvelopeMain,
      @NonNull FrameLayout gcEnvelopeMulti, @NonNull View gcEnvelopeMultiBg,
      @NonNull ImageView imvEnvelopeFlap, @NonNull FrameLayout imvStamp,
      @NonNull LinearLayout llSender, @NonNull ConstraintLayout rlAddressArea,
      @NonNull ConstraintLayout senderAddressArea, @NonNull ImageView stampHeart,
      @NonNull TextView tvAddress, @NonNull TextView tvFrom, @NonNull TextView tvSender) {
    this.rootView = rootView;
    this.envelopeBackground = envelopeBackground;
    this.etSender = etSender;
    this.gcEnvelopeContainer = gcEnvelopeContainer;
    this.gcEnvelopeMain = gcEnvelopeMain;
    this.gcEnvelopeMulti = gcEnvelopeMulti;
    this.gcEnvelopeMultiBg = gcEnvelopeMultiBg;
    this.imvEnvelopeFlap = imvEnvelopeFlap;
    this.imvStamp = imvStamp;
    this.llSender = llSender;
    this.rlAddressArea = rlAddressArea;
    this.senderAddressArea = senderAddressArea;
    this.stampHeart = stampHeart;
    this.tvAddress = tvAddress;
    this.tvFrom = tvFrom;
    this.tvSender = tvSender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenGcAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenGcAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, not the parent,
    // which is what bind expects; the parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.screen_gc_add_address, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException and no
    // binding is created.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenGcAddAddressBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.envelopeBackground;
      ConstraintLayout envelopeBackground = rootView.findViewById(id);
      if (envelopeBackground == null) {
        break missingId;
      }

      id = R.id.etSender;
      EditText etSender = rootView.findViewById(id);
      if (etSender == null) {
        break missingId;
      }

      id = R.id.gc_envelope_container;
      ConstraintLayout gcEnvelopeContainer = rootView.findViewById(id);
      if (gcEnvelopeContainer == null) {
        break missingId;
      }

      id = R.id.gc_envelope_main;
      FrameLayout gcEnvelopeMain = rootView.findViewById(id);
      if (gcEnvelopeMain == null) {
        break missingId;
      }

      id = R.id.gc_envelope_multi;
      FrameLayout gcEnvelopeMulti = rootView.findViewById(id);
      if (gcEnvelopeMulti == null) {
        break missingId;
      }

      id = R.id.gc_envelope_multi_bg;
      View gcEnvelopeMultiBg = rootView.findViewById(id);
      if (gcEnvelopeMultiBg == null) {
        break missingId;
      }

      id = R.id.imvEnvelopeFlap;
      ImageView imvEnvelopeFlap = rootView.findViewById(id);
      if (imvEnvelopeFlap == null) {
        break missingId;
      }

      // The same R.id.imvStamp is bound as an ImageView in the postcard back binding; here the
      // found view must be a FrameLayout, or the cast on assignment throws ClassCastException
      // instead of breaking out.
      id = R.id.imvStamp;
      FrameLayout imvStamp = rootView.findViewById(id);
      if (imvStamp == null) {
        break missingId;
      }

      id = R.id.llSender;
      LinearLayout llSender = rootView.findViewById(id);
      if (llSender == null) {
        break missingId;
      }

      id = R.id.rlAddressArea;
      ConstraintLayout rlAddressArea = rootView.findViewById(id);
      if (rlAddressArea == null) {
        break missingId;
      }

      id = R.id.senderAddressArea;
      ConstraintLayout senderAddressArea = rootView.findViewById(id);
      if (senderAddressArea == null) {
        break missingId;
      }

      id = R.id.stamp_heart;
      ImageView stampHeart = rootView.findViewById(id);
      if (stampHeart == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = rootView.findViewById(id);
      if (tvSender == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed, so a root of
      // another type that holds every id throws ClassCastException at this point.
      return new ScreenGcAddAddressBinding((ConstraintLayout) rootView, envelopeBackground, etSender,
          gcEnvelopeContainer, gcEnvelopeMain, gcEnvelopeMulti, gcEnvelopeMultiBg, imvEnvelopeFlap,
          imvStamp, llSender, rlAddressArea, senderAddressArea, stampHeart, tvAddress, tvFrom,
          tvSender);
    }
    // For example, if every view up to llSender is present but rlAddressArea is not, id holds
    // R.id.rlAddressArea and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
