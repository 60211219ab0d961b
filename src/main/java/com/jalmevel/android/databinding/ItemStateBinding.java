/*
 * Inflates or wraps the item_state layout and keeps typed references to its root LinearLayout and
 * its two TextViews. Both inflate overloads end in bind, which looks up each child by ID in a
 * fixed order. It then either builds the holder or throws an exception naming the first ID it
 * could not find. Callers read the public fields instead of searching the view tree themselves.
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

public final class ItemStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateName;

  @NonNull
  public final TextView stateNameLine2;

  /**
   * Private, so an instance can only come from bind, which has already checked that each child
   * reference is non-null.
   */
  private ItemStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout stateLayout,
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
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so that bind always gets the layout's own root
    // and not the parent. When attachToParent is true the view is added by hand, and parent must
    // then be non-null even though it is marked @Nullable.
    View root = inflater.inflate(R.layout.item_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the message names the view that was
    // absent.
    int id;
    missingId: {
      // The root itself serves as stateLayout. A root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-ID exception.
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

      return new ItemStateBinding((LinearLayout) rootView, stateLayout, stateName, stateNameLine2);
    }
    // Reached only by a break. getResourceName turns the numeric ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
