/*
 * Binds the view_checkout_block_attribute_item_type3 layout, holding a button, an image view, two
 * text views and a nested ConstraintLayout under a ConstraintLayout root. Instances come from
 * bind, either directly or via inflate. bind builds one only after all five child lookups succeed,
 * so no field is null.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ViewCheckoutBlockAttributeItemType3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonView;

  @NonNull
  public final ImageView icon;

  /**
   * Found beneath the root, so it is a different ConstraintLayout from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout internalView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewCheckoutBlockAttributeItemType3Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonView, @NonNull ImageView icon,
      @NonNull ConstraintLayout internalView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.icon = icon;
    this.internalView = internalView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutBlockAttributeItemType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches to parent; parent only provides layout parameters. attachToParent
   * decides whether addView is called afterwards.
   */
  @NonNull
  public static ViewCheckoutBlockAttributeItemType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkout_block_attribute_item_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutBlockAttributeItemType3Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A null result breaks out with id unchanged, so the
    // error names that view, for example R.id.internal_view when the nested layout is missing.
    int id;
    missingId: {
      id = R.id.button_view;
      MaterialButton buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.internal_view;
      ConstraintLayout internalView = ViewBindings.findChildViewById(rootView, id);
      if (internalView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewCheckoutBlockAttributeItemType3Binding((ConstraintLayout) rootView, buttonView,
          icon, internalView, subtitle, title);
    }
    // The integer id is resolved to its resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
