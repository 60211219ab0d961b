/*
 * Binds the item_single_line_adapter layout to a holder with one icon image view and one text view
 * under a ConstraintLayout root. inflate creates the view and passes it to bind. bind looks up the
 * two children in order and builds the holder only when both are found. It can also be called on a
 * view inflated elsewhere.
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

import com.jalmevel.android.R;

public final class ItemSingleLineAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewIcon;

  @NonNull
  public final TextView textviewText;

  private ItemSingleLineAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewIcon, @NonNull TextView textviewText) {
    this.rootView = rootView;
    this.imageviewIcon = imageviewIcon;
    this.textviewText = textviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the parent only supplies layout params, and addView below
    // attaches the view when requested. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_single_line_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLineAdapterBinding bind(@NonNull View rootView) {
    int id;
    // If imageview_icon is absent, the first check breaks out with id still imageview_icon, and
    // the text lookup is skipped. Only a layout with both children reaches the return.
    missingId: {
      id = R.id.imageview_icon;
      ImageView imageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcon == null) {
        break missingId;
      }

      id = R.id.textview_text;
      TextView textviewText = ViewBindings.findChildViewById(rootView, id);
      if (textviewText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children exist.
      return new ItemSingleLineAdapterBinding((ConstraintLayout) rootView, imageviewIcon,
          textviewText);
    }
    // The id left by the failed lookup becomes a full resource name, so the NullPointerException
    // message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
