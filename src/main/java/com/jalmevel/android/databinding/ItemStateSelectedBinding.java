/*
 * Wraps the item_state_selected layout the same way the item_state holder does, and exposes the
 * same three field names. A caller can therefore fill either variant with identical code. inflate
 * passes the new view to bind. bind finds state_name and then state_name_line2, and it throws on
 * the first one it cannot find.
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

import com.jalmevel.android.R;

public final class ItemStateSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateName;

  @NonNull
  public final TextView stateNameLine2;

  /**
   * Only bind calls this constructor, after both TextViews have been found.
   */
  private ItemStateSelectedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout stateLayout,
      @NonNull TextView stateName, @NonNull TextView stateNameLine2) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.stateName = stateName;
    this.stateNameLine2 = stateNameLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that parent can still supply layout params. It
    // is added afterwards only on request, and a null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_state_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateSelectedBinding bind(@NonNull View rootView) {
    // Keeps the most recent ID tried, so that the exception can name it.
    int id;
    missingId: {
      // The root is cast before any lookup. A non-LinearLayout root therefore throws
      // ClassCastException before the child checks run.
      LinearLayout stateLayout = (LinearLayout) rootView;

      id = R.id.state_name;
      TextView stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      id = R.id.state_name_line2;
      TextView stateNameLine2 = ViewBindings.findChildViewById(rootView, id);
      if (stateNameLine2 == null) {
        break missingId;
      }

      return new ItemStateSelectedBinding((LinearLayout) rootView, stateLayout, stateName,
          stateNameLine2);
    }
    // Only a failed lookup reaches this point. The numeric ID is converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
