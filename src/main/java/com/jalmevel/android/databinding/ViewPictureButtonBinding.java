/*
 * Binds the view_picture_button layout. inflate builds the view tree from that layout and hands
 * its root to bind. bind can also be called on a tree inflated elsewhere. It looks up the date
 * text, the image and the text children by id and wraps them, with the root, in one holder of
 * final fields. Either path fails fast with a NullPointerException naming the first required child
 * that is absent, so callers never get a holder with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewPictureButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pictureButtonDate;

  @NonNull
  public final ImageView pictureButtonImage;

  @NonNull
  public final LinearLayout pictureButtonLayout;

  @NonNull
  public final TextView pictureButtonText;

  private ViewPictureButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pictureButtonDate, @NonNull ImageView pictureButtonImage,
      @NonNull LinearLayout pictureButtonLayout, @NonNull TextView pictureButtonText) {
    this.rootView = rootView;
    this.pictureButtonDate = pictureButtonDate;
    this.pictureButtonImage = pictureButtonImage;
    // pictureButtonLayout is the root view itself, not a child, so this field and getRoot() refer
    // to the same LinearLayout.
    this.pictureButtonLayout = pictureButtonLayout;
    this.pictureButtonText = pictureButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPictureButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPictureButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root receives layout params that suit it; attaching
    // is left to the next step, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_picture_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a child throws here even though its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewPictureButtonBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.picture_button_date;
      TextView pictureButtonDate = ViewBindings.findChildViewById(rootView, id);
      if (pictureButtonDate == null) {
        break missingId;
      }

      id = R.id.picture_button_image;
      ImageView pictureButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureButtonImage == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, so bind throws ClassCastException if
      // the tree's root is not a LinearLayout.
      LinearLayout pictureButtonLayout = (LinearLayout) rootView;

      id = R.id.picture_button_text;
      TextView pictureButtonText = ViewBindings.findChildViewById(rootView, id);
      if (pictureButtonText == null) {
        break missingId;
      }

      return new ViewPictureButtonBinding((LinearLayout) rootView, pictureButtonDate,
          pictureButtonImage, pictureButtonLayout, pictureButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
