/*
 * Binds the view_handwriting_style layout, whose ConstraintLayout root doubles as the handwriting
 * container and holds an image, a selection image and a type label. The inflate overloads feed the
 * inflated root to bind. bind resolves three child IDs in order and throws a NullPointerException
 * naming the first one it cannot find.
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

import com.jalmevel.android.R;

public final class ViewHandwritingStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView handwritingImage;

  /**
   * Assigned from the root in bind, so this field and getRoot() refer to the same view.
   */
  @NonNull
  public final ConstraintLayout handwritingLayout;

  @NonNull
  public final ImageView handwritingSelected;

  @NonNull
  public final TextView handwritingTypeText;

  private ViewHandwritingStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView handwritingImage, @NonNull ConstraintLayout handwritingLayout,
      @NonNull ImageView handwritingSelected, @NonNull TextView handwritingTypeText) {
    this.rootView = rootView;
    this.handwritingImage = handwritingImage;
    this.handwritingLayout = handwritingLayout;
    this.handwritingSelected = handwritingSelected;
    this.handwritingTypeText = handwritingTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHandwritingStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container, so the caller must add getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandwritingStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's root, and parent supplies only layout params.
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_handwriting_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHandwritingStyleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.handwriting_image;
      ImageView handwritingImage = rootView.findViewById(id);
      if (handwritingImage == null) {
        break missingId;
      }

      // The cast comes after the handwriting_image check, so a wrong root type throws
      // ClassCastException only when that image was found.
      ConstraintLayout handwritingLayout = (ConstraintLayout) rootView;

      id = R.id.handwriting_selected;
      ImageView handwritingSelected = rootView.findViewById(id);
      if (handwritingSelected == null) {
        break missingId;
      }

      id = R.id.handwriting_type_text;
      TextView handwritingTypeText = rootView.findViewById(id);
      if (handwritingTypeText == null) {
        break missingId;
      }

      return new ViewHandwritingStyleBinding((ConstraintLayout) rootView, handwritingImage,
          handwritingLayout, handwritingSelected, handwritingTypeText);
    }
    // id holds the ID assigned just before the failed lookup; for example, it names
    // handwriting_selected if that is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
