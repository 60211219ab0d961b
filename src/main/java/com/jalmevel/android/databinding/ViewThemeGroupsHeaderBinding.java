/*
 * Holds typed references to the views of the theme groups header, a layout whose root is a
 * FrameLayout. Either inflate overload creates the layout and hands its root to bind. bind looks
 * up five required children in order and throws a NullPointerException naming the first missing
 * id; otherwise it builds the holder through the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalmevel.android.R;

public final class ViewThemeGroupsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View since bind applies no cast to it, so a view of any type with this id is
   * accepted.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final AppCompatTextView themeGroupsHeaderDescription;

  @NonNull
  public final ImageView themeGroupsHeaderInfo;

  @NonNull
  public final TextView themeGroupsHeaderTitle;

  @NonNull
  public final SimpleDraweeView viewPanelImage;

  private ViewThemeGroupsHeaderBinding(@NonNull FrameLayout rootView, @NonNull View overlayView,
      @NonNull AppCompatTextView themeGroupsHeaderDescription,
      @NonNull ImageView themeGroupsHeaderInfo, @NonNull TextView themeGroupsHeaderTitle,
      @NonNull SimpleDraweeView viewPanelImage) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.themeGroupsHeaderDescription = themeGroupsHeaderDescription;
    this.themeGroupsHeaderInfo = themeGroupsHeaderInfo;
    this.themeGroupsHeaderTitle = themeGroupsHeaderTitle;
    this.viewPanelImage = viewPanelImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_theme_groups_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemeGroupsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search lets the error path below report which lookup failed. With
      // the overlay missing, the message names overlayView even if later views are also absent.
      id = R.id.overlayView;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.theme_groups_header_description;
      AppCompatTextView themeGroupsHeaderDescription = (AppCompatTextView) rootView.findViewById(id);
      if (themeGroupsHeaderDescription == null) {
        break missingId;
      }

      id = R.id.theme_groups_header_info;
      ImageView themeGroupsHeaderInfo = (ImageView) rootView.findViewById(id);
      if (themeGroupsHeaderInfo == null) {
        break missingId;
      }

      id = R.id.theme_groups_header_title;
      TextView themeGroupsHeaderTitle = (TextView) rootView.findViewById(id);
      if (themeGroupsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.view_panel_image;
      SimpleDraweeView viewPanelImage = (SimpleDraweeView) rootView.findViewById(id);
      if (viewPanelImage == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a root of the wrong type raises ClassCastException.
      return new ViewThemeGroupsHeaderBinding((FrameLayout) rootView, overlayView,
          themeGroupsHeaderDescription, themeGroupsHeaderInfo, themeGroupsHeaderTitle,
          viewPanelImage);
    }
    // getResourceName gives the full package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
