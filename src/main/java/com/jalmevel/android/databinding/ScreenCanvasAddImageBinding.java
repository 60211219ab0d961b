/*
 * Holds typed references to the views of the add-image canvas layout: a FrameLayout root
 * containing a container, an image editor, a shadow and a texture image. Both inflate overloads
 * end in bind, and callers can also pass an existing root straight to bind. bind looks up each
 * required child by ID and builds the holder only when all of them are present. Otherwise it
 * throws an exception naming the first missing ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.imageManipulation.TNImageEditor;

public final class ScreenCanvasAddImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cvAddImageContainer;

  @NonNull
  public final TNImageEditor cvAddImageEditor;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout cvAddImageLayout;

  @NonNull
  public final ImageView cvAddImageShadow;

  @NonNull
  public final ImageView cvAddImageTexture;

  private ScreenCanvasAddImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cvAddImageContainer, @NonNull TNImageEditor cvAddImageEditor,
      @NonNull FrameLayout cvAddImageLayout, @NonNull ImageView cvAddImageShadow,
      @NonNull ImageView cvAddImageTexture) {
    this.rootView = rootView;
    this.cvAddImageContainer = cvAddImageContainer;
    this.cvAddImageEditor = cvAddImageEditor;
    this.cvAddImageLayout = cvAddImageLayout;
    this.cvAddImageShadow = cvAddImageShadow;
    this.cvAddImageTexture = cvAddImageTexture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCanvasAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCanvasAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; any attaching
    // is done separately below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.screen_canvas_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCanvasAddImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after it reports the first missing view; the success path returns from inside the
    // block.
    missingId: {
      id = R.id.cv_add_image_container;
      FrameLayout cvAddImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImageContainer == null) {
        break missingId;
      }

      id = R.id.cv_add_image_editor;
      TNImageEditor cvAddImageEditor = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImageEditor == null) {
        break missingId;
      }

      // No lookup here, because the layout field is the root itself; a root that is not a
      // FrameLayout throws ClassCastException instead of the missing-view error.
      FrameLayout cvAddImageLayout = (FrameLayout) rootView;

      id = R.id.cv_add_image_shadow;
      ImageView cvAddImageShadow = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImageShadow == null) {
        break missingId;
      }

      id = R.id.cv_add_image_texture;
      ImageView cvAddImageTexture = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImageTexture == null) {
        break missingId;
      }

      return new ScreenCanvasAddImageBinding((FrameLayout) rootView, cvAddImageContainer,
          cvAddImageEditor, cvAddImageLayout, cvAddImageShadow, cvAddImageTexture);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
