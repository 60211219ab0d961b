/*
 * Binds the view_gc_inside_colour layout, exposing its image, text and container views as final
 * fields. The inflate overloads produce the root and pass it to bind, which resolves four children
 * by ID and uses the root itself as the container. A missing child stops binding with a
 * NullPointerException naming that ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class ViewGcInsideColourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView insideColour;

  /**
   * Set from the root view rather than a lookup, so this is the same ConstraintLayout that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout insideColourContainer;

  @NonNull
  public final TextView insideText;

  @NonNull
  public final ImageView insideThumbnail;

  @NonNull
  public final ImageView insideThumbnailSelected;

  private ViewGcInsideColourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView insideColour, @NonNull ConstraintLayout insideColourContainer,
      @NonNull TextView insideText, @NonNull ImageView insideThumbnail,
      @NonNull ImageView insideThumbnailSelected) {
    this.rootView = rootView;
    this.insideColour = insideColour;
    this.insideColourContainer = insideColourContainer;
    this.insideText = insideText;
    this.insideThumbnail = insideThumbnail;
    this.insideThumbnailSelected = insideThumbnailSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGcInsideColourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGcInsideColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root. parent only supplies layout
    // params here and is attached below only when asked, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_gc_inside_colour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGcInsideColourBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.inside_colour;
      ImageView insideColour = rootView.findViewById(id);
      if (insideColour == null) {
        break missingId;
      }

      // Because the cast sits here, a root that is not a ConstraintLayout throws
      // ClassCastException once inside_colour has been found, before the remaining lookups run.
      ConstraintLayout insideColourContainer = (ConstraintLayout) rootView;

      id = R.id.inside_text;
      TextView insideText = rootView.findViewById(id);
      if (insideText == null) {
        break missingId;
      }

      id = R.id.inside_thumbnail;
      ImageView insideThumbnail = rootView.findViewById(id);
      if (insideThumbnail == null) {
        break missingId;
      }

      id = R.id.inside_thumbnail_selected;
      ImageView insideThumbnailSelected = rootView.findViewById(id);
      if (insideThumbnailSelected == null) {
        break missingId;
      }

      return new ViewGcInsideColourBinding((ConstraintLayout) rootView, insideColour,
          insideColourContainer, insideText, insideThumbnail, insideThumbnailSelected);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
