/*
 * Binds the item_horizontal_picker_font layout and exposes its root ConstraintLayout, the
 * MaterialCardView and the thumbnail ImageView as final fields. Callers create an instance through
 * inflate or bind only, since the constructor is private. Both inflate overloads finish in bind,
 * which resolves the two children once; later code uses these fields instead of searching the view
 * tree again.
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

public final class ItemHorizontalPickerFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewPicker;

  @NonNull
  public final ImageView imageviewThumb;

  private ItemHorizontalPickerFontBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHorizontalPickerFontBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams and
    // the view stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalPickerFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the item's own root. The parent, when
    // present, only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.item_horizontal_picker_font, parent, false);
    // A true flag with a null parent fails here, so callers that attach must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalPickerFontBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      // The card is checked before the thumbnail. If both are absent, the error names
      // cardview_picker.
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

      // The cast requires the layout's root element to be a ConstraintLayout; getRoot relies on
      // that type.
      return new ItemHorizontalPickerFontBinding((ConstraintLayout) rootView, cardviewPicker,
          imageviewThumb);
    }
    // id is the resource id of the lookup that failed, because each check assigns id before
    // searching and breaks immediately on null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
