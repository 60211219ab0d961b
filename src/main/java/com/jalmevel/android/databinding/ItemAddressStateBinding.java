/*
 * Binds the item_address_state layout: a LinearLayout root, exposed both through getRoot and as
 * stateLayout, plus two TextViews found by ID. Both inflate overloads end in bind, which throws
 * naming the first ID it cannot find and otherwise builds a binding whose fields are all non-null.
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

public final class ItemAddressStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateName;

  @NonNull
  public final TextView stateNameLine2;

  /**
   * Called only from bind, with values that are already null-checked.
   */
  private ItemAddressStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stateLayout, @NonNull TextView stateName,
      @NonNull TextView stateNameLine2) {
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
  public static ItemAddressStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_state, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    LinearLayout stateLayout = (LinearLayout) rootView;

    // If state_name is missing, the error names it and state_name_line2 is never searched; the
    // second name is reported only when the first was found.
    int id;
    missingId: {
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

      return new ItemAddressStateBinding((LinearLayout) rootView, stateLayout, stateName,
          stateNameLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
