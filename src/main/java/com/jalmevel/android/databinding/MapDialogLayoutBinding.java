/*
 * Binds the map dialog layout, a LinearLayout root with a MapImageView and four text views, to
 * final fields. Both inflate overloads end in bind, which looks up each view by id in order and
 * throws on the first one missing. Each instance holds a complete set of views.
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

import com.jalmevel.android.R;
import com.jalmevel.android.views.MapImageView;

public final class MapDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's MapImageView, so the view under map_dialog_miv must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MapImageView mapDialogMiv;

  @NonNull
  public final TextView mapDialogTvAddMap;

  @NonNull
  public final TextView mapDialogTvInfo;

  @NonNull
  public final TextView mapDialogTvRemoveMap;

  @NonNull
  public final TextView mapDialogTvTitle;

  /**
   * Private, so only bind creates instances, once every lookup has succeeded.
   */
  private MapDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MapImageView mapDialogMiv, @NonNull TextView mapDialogTvAddMap,
      @NonNull TextView mapDialogTvInfo, @NonNull TextView mapDialogTvRemoveMap,
      @NonNull TextView mapDialogTvTitle) {
    this.rootView = rootView;
    this.mapDialogMiv = mapDialogMiv;
    this.mapDialogTvAddMap = mapDialogTvAddMap;
    this.mapDialogTvInfo = mapDialogTvInfo;
    this.mapDialogTvRemoveMap = mapDialogTvRemoveMap;
    this.mapDialogTvTitle = mapDialogTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form inflates with no container, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.map_dialog_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup break out with id set to that view's id, and a full
    // run returns from inside the block.
    missingId: {
      id = R.id.map_dialog_miv;
      MapImageView mapDialogMiv = rootView.findViewById(id);
      if (mapDialogMiv == null) {
        break missingId;
      }

      id = R.id.map_dialog_tv_add_map;
      TextView mapDialogTvAddMap = rootView.findViewById(id);
      if (mapDialogTvAddMap == null) {
        break missingId;
      }

      id = R.id.map_dialog_tv_info;
      TextView mapDialogTvInfo = rootView.findViewById(id);
      if (mapDialogTvInfo == null) {
        break missingId;
      }

      id = R.id.map_dialog_tv_remove_map;
      TextView mapDialogTvRemoveMap = rootView.findViewById(id);
      if (mapDialogTvRemoveMap == null) {
        break missingId;
      }

      id = R.id.map_dialog_tv_title;
      TextView mapDialogTvTitle = rootView.findViewById(id);
      if (mapDialogTvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new MapDialogLayoutBinding((LinearLayout) rootView, mapDialogMiv, mapDialogTvAddMap,
          mapDialogTvInfo, mapDialogTvRemoveMap, mapDialogTvTitle);
    }
    // For example, if map_dialog_tv_info is missing, the lookups stop there and the message
    // carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
