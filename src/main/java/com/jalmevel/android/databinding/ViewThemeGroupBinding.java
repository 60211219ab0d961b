/*
 * Holds typed references to the theme group card layout, whose root is a SquareCardView. The
 * inflate overloads create the layout and pass its root to bind. bind finds the image and the name
 * by id, throws a NullPointerException naming the first one missing, and otherwise builds the
 * holder.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;
import com.jalmevel.android.views.SquareCardView;

public final class ViewThemeGroupBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  /**
   * Same object as the root, since bind uses the root view itself for this field.
   */
  @NonNull
  public final SquareCardView categoryCard;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  private ViewThemeGroupBinding(@NonNull SquareCardView rootView,
      @NonNull SquareCardView categoryCard, @NonNull ImageView categoryImage,
      @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryCard = categoryCard;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_theme_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemeGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a SquareCardView throws
      // ClassCastException rather than the missing-view error.
      SquareCardView categoryCard = (SquareCardView) rootView;

      id = R.id.category_image;
      ImageView categoryImage = (ImageView) rootView.findViewById(id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = (TextView) rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      return new ViewThemeGroupBinding((SquareCardView) rootView, categoryCard, categoryImage,
          categoryName);
    }
    // Reached only by breaking out of the labeled block, when id holds the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
