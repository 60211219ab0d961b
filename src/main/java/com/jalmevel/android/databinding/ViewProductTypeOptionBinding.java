/*
 * Binds the view_product_type_option layout: a ConstraintLayout row with an image, a title, a
 * description and an AppCompatRadioButton. inflate builds the tree and forwards its root to bind.
 * bind finds the four children by id in order and wraps them with the root. Any missing child
 * stops the lookups and raises a NullPointerException with that child's resource name, so a
 * returned holder always has four non-null widgets.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewProductTypeOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewProductOptionDescription;

  @NonNull
  public final ImageView viewProductOptionImage;

  /**
   * The radio button is a plain child of the row; nothing here groups it with radio buttons in
   * other rows.
   */
  @NonNull
  public final AppCompatRadioButton viewProductOptionRadioButton;

  @NonNull
  public final TextView viewProductOptionTitle;

  private ViewProductTypeOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewProductOptionDescription, @NonNull ImageView viewProductOptionImage,
      @NonNull AppCompatRadioButton viewProductOptionRadioButton,
      @NonNull TextView viewProductOptionTitle) {
    this.rootView = rootView;
    this.viewProductOptionDescription = viewProductOptionDescription;
    this.viewProductOptionImage = viewProductOptionImage;
    this.viewProductOptionRadioButton = viewProductOptionRadioButton;
    this.viewProductOptionTitle = viewProductOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductTypeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled by the check below, not by the inflater, so parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_type_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTypeOptionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id to the exception below.
    int id;
    missingId: {
      // Example: a layout lacking only view_product_option_title passes the first three checks,
      // then breaks with id set to that title id.
      id = R.id.view_product_option_description;
      TextView viewProductOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewProductOptionDescription == null) {
        break missingId;
      }

      id = R.id.view_product_option_image;
      ImageView viewProductOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (viewProductOptionImage == null) {
        break missingId;
      }

      id = R.id.view_product_option_radio_button;
      AppCompatRadioButton viewProductOptionRadioButton =
          ViewBindings.findChildViewById(rootView, id);
      if (viewProductOptionRadioButton == null) {
        break missingId;
      }

      id = R.id.view_product_option_title;
      TextView viewProductOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewProductOptionTitle == null) {
        break missingId;
      }

      return new ViewProductTypeOptionBinding((ConstraintLayout) rootView,
          viewProductOptionDescription, viewProductOptionImage, viewProductOptionRadioButton,
          viewProductOptionTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
