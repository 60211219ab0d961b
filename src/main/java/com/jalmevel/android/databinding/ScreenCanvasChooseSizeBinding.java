/*
 * Binds the choose-size canvas layout: two DynamicImageView backgrounds, a clipping FrameLayout, a
 * RelativeLayout container, and canvas image, texture and shadow ImageViews. Unlike the other
 * holders, its only inflate overload adds the layout's views directly into the caller's parent and
 * then binds that parent. The parent therefore becomes the root and is typed only as View. bind
 * checks the seven children in a fixed order and throws on the first absent one, and all fields
 * are set once in the private constructor.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.DynamicImageView;

public final class ScreenCanvasChooseSizeBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view was passed to bind; on the inflate path it is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DynamicImageView cvChooseSizeBackgroundMl;

  @NonNull
  public final DynamicImageView cvChooseSizeBackgroundS;

  @NonNull
  public final FrameLayout cvChooseSizeCanvasClipping;

  @NonNull
  public final RelativeLayout cvChooseSizeCanvasContainer;

  @NonNull
  public final ImageView cvChooseSizeCanvasImage;

  @NonNull
  public final ImageView cvChooseSizeCanvasTexture;

  @NonNull
  public final ImageView cvChooseSizeShadow;

  private ScreenCanvasChooseSizeBinding(@NonNull View rootView,
      @NonNull DynamicImageView cvChooseSizeBackgroundMl,
      @NonNull DynamicImageView cvChooseSizeBackgroundS,
      @NonNull FrameLayout cvChooseSizeCanvasClipping,
      @NonNull RelativeLayout cvChooseSizeCanvasContainer,
      @NonNull ImageView cvChooseSizeCanvasImage, @NonNull ImageView cvChooseSizeCanvasTexture,
      @NonNull ImageView cvChooseSizeShadow) {
    this.rootView = rootView;
    this.cvChooseSizeBackgroundMl = cvChooseSizeBackgroundMl;
    this.cvChooseSizeBackgroundS = cvChooseSizeBackgroundS;
    this.cvChooseSizeCanvasClipping = cvChooseSizeCanvasClipping;
    this.cvChooseSizeCanvasContainer = cvChooseSizeCanvasContainer;
    this.cvChooseSizeCanvasImage = cvChooseSizeCanvasImage;
    this.cvChooseSizeCanvasTexture = cvChooseSizeCanvasTexture;
    this.cvChooseSizeShadow = cvChooseSizeShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCanvasChooseSizeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though the parameter is annotated, so a null parent fails with a short message
    // before inflation begins.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so there is no
    // attachToParent flag and the caller must supply the parent.
    inflater.inflate(R.layout.screen_canvas_choose_size, parent);
    // Binding the parent rather than the inflated views means lookups search the parent's whole
    // subtree, so the parent should not already hold other views with these IDs.
    return bind(parent);
  }

  @NonNull
  public static ScreenCanvasChooseSizeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the ID just tried. For example, if the clipping
    // frame is absent, the message names cv_choose_size_canvas_clipping and the remaining lookups
    // never run.
    missingId: {
      id = R.id.cv_choose_size_background_ml;
      DynamicImageView cvChooseSizeBackgroundMl = ViewBindings.findChildViewById(rootView, id);
      if (cvChooseSizeBackgroundMl == null) {
        break missingId;
      }

      id = R.id.cv_choose_size_background_s;
      DynamicImageView cvChooseSizeBackgroundS = ViewBindings.findChildViewById(rootView, id);
      if (cvChooseSizeBackgroundS == null) {
        break missingId;
      }

      id = R.id.cv_choose_size_canvas_clipping;
      FrameLayout cvChooseSizeCanvasClipping = ViewBindings.findChildViewById(rootView, id);
      if (cvChooseSizeCanvasClipping == null) {
        break missingId;
      }

      id = R.id.cv_choose_size_canvas_container;
      RelativeLayout cvChooseSizeCanvasContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvChooseSizeCanvasContainer == null) {
        break missingId;
      }

      id = R.id.cv_choose_size_canvas_image;
      ImageView cvChooseSizeCanvasImage = ViewBindings.findChildViewById(rootView, id);
      if (cvChooseSizeCanvasImage == null) {
        break missingId;
      }

      id = R.id.cv_choose_size_canvas_texture;
      ImageView cvChooseSizeCanvasTexture = ViewBindings.findChildViewById(rootView, id);
      if (cvChooseSizeCanvasTexture == null) {
        break missingId;
      }

      id = R.id.cv_choose_size_shadow;
      ImageView cvChooseSizeShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvChooseSizeShadow == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView is passed without a cast, so any
      // View type is accepted as the root.
      return new ScreenCanvasChooseSizeBinding(rootView, cvChooseSizeBackgroundMl,
          cvChooseSizeBackgroundS, cvChooseSizeCanvasClipping, cvChooseSizeCanvasContainer,
          cvChooseSizeCanvasImage, cvChooseSizeCanvasTexture, cvChooseSizeShadow);
    }
    // Converts the failing ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
