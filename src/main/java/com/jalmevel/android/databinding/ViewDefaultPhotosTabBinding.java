/*
 * Binds the view_default_photos_tab layout, a LinearLayout holding a MaterialButton and a title
 * TextView, to typed fields. The inflate overloads build the views and defer to bind. bind
 * resolves both children by ID and either returns a fully populated binding or throws naming the
 * first missing ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ViewDefaultPhotosTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDevicePhotos;

  @NonNull
  public final TextView emptyTitle;

  private ViewDefaultPhotosTabBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonDevicePhotos, @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.buttonDevicePhotos = buttonDevicePhotos;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultPhotosTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultPhotosTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting parent shape the root's layout
    // params. attachToParent is honoured by the addView call below, so true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_default_photos_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultPhotosTabBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup just tried, so a break out of this block leaves it
    // naming the missing view. For example, if the button is absent the message ends with the
    // button_device_photos resource name and the title is never looked up.
    missingId: {
      id = R.id.button_device_photos;
      MaterialButton buttonDevicePhotos = ViewBindings.findChildViewById(rootView, id);
      if (buttonDevicePhotos == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new ViewDefaultPhotosTabBinding((LinearLayout) rootView, buttonDevicePhotos,
          emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
