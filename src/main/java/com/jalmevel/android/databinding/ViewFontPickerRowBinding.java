/*
 * Holds typed references for a font picker row whose root is a MaterialCardView, with a thumbnail
 * ImageView and a selection view. inflate builds the tree from R.layout.view_font_picker_row and
 * passes it to bind. bind finds both children by id and only then builds the binding, so neither
 * field is ever null. bind can also wrap a tree inflated by other code that uses the same ids.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewFontPickerRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageviewFontThumbnail;

  /**
   * Declared as a plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View viewTextFontSelection;

  private ViewFontPickerRowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageviewFontThumbnail, @NonNull View viewTextFontSelection) {
    this.rootView = rootView;
    this.imageviewFontThumbnail = imageviewFontThumbnail;
    this.viewTextFontSelection = viewTextFontSelection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontPickerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only lends layout params; the root is
   * added explicitly afterwards, and a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ViewFontPickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_font_picker_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The thumbnail is checked first, so if both children are absent the exception names
   * imageview_font_thumbnail.
   */
  @NonNull
  public static ViewFontPickerRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imageview_font_thumbnail;
      ImageView imageviewFontThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFontThumbnail == null) {
        break missingId;
      }

      id = R.id.view_text_font_selection;
      View viewTextFontSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewTextFontSelection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new ViewFontPickerRowBinding((MaterialCardView) rootView, imageviewFontThumbnail,
          viewTextFontSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
