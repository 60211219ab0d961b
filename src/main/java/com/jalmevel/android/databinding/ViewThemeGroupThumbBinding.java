/*
 * Holds a typed reference to the single image view of the theme group thumbnail layout. The
 * inflate overloads create the layout and pass its root to bind. bind requires the
 * theme_group_image child to exist, throwing a NullPointerException with that id's resource name
 * if it does not, and then requires the root to be a ConstraintLayout.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalmevel.android.R;

public final class ViewThemeGroupThumbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView themeGroupImage;

  private ViewThemeGroupThumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView themeGroupImage) {
    this.rootView = rootView;
    this.themeGroupImage = themeGroupImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeGroupThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeGroupThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the returned view equal to the layout's
    // own root, which is what bind expects. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_theme_group_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemeGroupThumbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.theme_group_image;
      SimpleDraweeView themeGroupImage = (SimpleDraweeView) rootView.findViewById(id);
      if (themeGroupImage == null) {
        break missingId;
      }

      return new ViewThemeGroupThumbBinding((ConstraintLayout) rootView, themeGroupImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
