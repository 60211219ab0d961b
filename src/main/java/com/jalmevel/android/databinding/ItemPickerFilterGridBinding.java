/*
 * Binds the item_picker_filter_grid layout to a holder that exposes its card, thumbnail image and
 * title text as fields, with a ConstraintLayout root from getRoot. Inflation and binding are
 * separate steps. The inflate overloads create the view and hand it to bind, which checks every
 * required child before the holder is built, so a holder is never constructed with a null field.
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

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemPickerFilterGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewPicker;

  @NonNull
  public final ImageView imageviewThumb;

  @NonNull
  public final TextView textviewTitle;

  private ItemPickerFilterGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewPicker, @NonNull ImageView imageviewThumb,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cardviewPicker = cardviewPicker;
    this.imageviewThumb = imageviewThumb;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerFilterGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerFilterGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching even when attachToParent is true, so the parent only
    // supplies layout params here. addView below does the attaching, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_picker_filter_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerFilterGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, cardview_picker then imageview_thumb then textview_title. The
    // first absent one leaves this labeled block with id still set to that child's id.
    missingId: {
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

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new ItemPickerFilterGridBinding((ConstraintLayout) rootView, cardviewPicker,
          imageviewThumb, textviewTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
