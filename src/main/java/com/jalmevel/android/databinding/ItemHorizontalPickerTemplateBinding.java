/*
 * Holds the views of one inflated item_horizontal_picker_template layout: a root ConstraintLayout
 * with a MaterialCardView, an ImageView thumbnail and a TextView title. The inflate overloads
 * create the view tree, and bind fills every field through the private constructor, so callers
 * read the children directly afterwards. Because all three lookups must succeed, the fields are
 * never null on a returned instance. getRoot gives the caller the top view to display.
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

public final class ItemHorizontalPickerTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewPicker;

  @NonNull
  public final ImageView imageviewThumb;

  @NonNull
  public final TextView textviewTitle;

  private ItemHorizontalPickerTemplateBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHorizontalPickerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the view unattached and without parent-derived LayoutParams, so
    // the root's layout_ attributes have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalPickerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here. Keeping attachToRoot false makes
    // inflate return the template root that bind expects.
    View root = inflater.inflate(R.layout.item_horizontal_picker_template, parent, false);
    // Attaching needs a non-null parent; a null one with true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalPickerTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      // Checks run card, thumbnail, title. The first null stops the search, so later views are not
      // looked up at all.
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

      // The cast assumes the layout's root element is a ConstraintLayout, matching the type
      // getRoot declares.
      return new ItemHorizontalPickerTemplateBinding((ConstraintLayout) rootView, cardviewPicker,
          imageviewThumb, textviewTitle);
    }
    // id holds the failing lookup. For example, when only textview_title is absent, id is
    // R.id.textview_title and its resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
