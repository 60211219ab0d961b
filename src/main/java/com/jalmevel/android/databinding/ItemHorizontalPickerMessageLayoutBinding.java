/*
 * Wraps a single inflated item_horizontal_picker_message_layout and stores its root
 * ConstraintLayout, a MaterialCardView and an ImageView in final fields. Instances come only from
 * inflate or bind, because the constructor is private. bind resolves both children, and if one is
 * missing it throws instead of building a partly filled object. getRoot then hands the root back
 * for placement.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemHorizontalPickerMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewPicker;

  @NonNull
  public final ImageView imageviewThumb;

  private ItemHorizontalPickerMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewPicker, @NonNull ImageView imageviewThumb) {
    this.rootView = rootView;
    this.cardviewPicker = cardviewPicker;
    this.imageviewThumb = imageviewThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalPickerMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The caller adds getRoot to
    // a container itself, and the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalPickerMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the item root and not the parent. Attaching is done
    // explicitly just below.
    View root = inflater.inflate(R.layout.item_horizontal_picker_message_layout, parent, false);
    // The caller must pass a non-null parent whenever it asks for attaching, since addView is
    // invoked on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalPickerMessageLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so after a break id names exactly the view
      // that was not found.
      id = R.id.cardview_picker;
      MaterialCardView cardviewPicker = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPicker == null) {
        break missingId;
      }

      id = R.id.imageview_thumb;
      ImageView imageviewThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageviewThumb == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must have that type or a
      // ClassCastException follows.
      return new ItemHorizontalPickerMessageLayoutBinding((ConstraintLayout) rootView,
          cardviewPicker, imageviewThumb);
    }
    // With cardview_picker present and imageview_thumb absent, the loop breaks at the second check
    // and the message carries imageview_thumb's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
