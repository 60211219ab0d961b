/*
 * Gives typed access to the views of one item_horizontal_picker_inside_colour layout: the root
 * ConstraintLayout, a MaterialCardView and an ImageView. Inflation and lookup go inflate, then
 * bind, then the private constructor, so every instance has its two children resolved and
 * non-null. getRoot returns the same root that bind received, and the caller uses it wherever the
 * item view is needed.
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

public final class ItemHorizontalPickerInsideColourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewPicker;

  @NonNull
  public final ImageView imageviewThumb;

  private ItemHorizontalPickerInsideColourBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHorizontalPickerInsideColourBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The result is a detached view whose root
    // layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalPickerInsideColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the item's root as the returned View. The parent argument
    // only decides which LayoutParams type the root receives.
    View root = inflater.inflate(R.layout.item_horizontal_picker_inside_colour, parent, false);
    // parent must not be null when this flag is true, because the call below dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalPickerInsideColourBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so at most one missing id is ever
      // reported.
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

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException
      // instead of the NullPointerException below.
      return new ItemHorizontalPickerInsideColourBinding((ConstraintLayout) rootView, cardviewPicker,
          imageviewThumb);
    }
    // Only the break statements lead here. For example, a missing imageview_thumb leaves id at
    // R.id.imageview_thumb, and that name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
