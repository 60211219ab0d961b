/*
 * Gives typed access to the drop_point_view layout, whose ConstraintLayout root holds three
 * ImageViews. Callers obtain an instance either by inflating the layout or by passing an existing
 * root to bind. Each path resolves the three images by id, then wraps the cast root. The root is
 * stored twice, as rootView and as textStickerEditorMenu.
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

import com.jalmevel.android.R;

public final class DropPointViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonTextBackgroundTop;

  @NonNull
  public final ImageView dropImage;

  @NonNull
  public final ImageView dropPointSvg;

  /**
   * Same object as the root. Changing one changes what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout textStickerEditorMenu;

  private DropPointViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonTextBackgroundTop, @NonNull ImageView dropImage,
      @NonNull ImageView dropPointSvg, @NonNull ConstraintLayout textStickerEditorMenu) {
    this.rootView = rootView;
    this.buttonTextBackgroundTop = buttonTextBackgroundTop;
    this.dropImage = dropImage;
    this.dropPointSvg = dropPointSvg;
    this.textStickerEditorMenu = textStickerEditorMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not converted into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens only through the addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.drop_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropPointViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three image lookups share id and break on the first null. If dropImage is missing, for
    // instance, the error names dropImage and dropPointSvg is not searched.
    missingId: {
      id = R.id.button_text_background_top;
      ImageView buttonTextBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextBackgroundTop == null) {
        break missingId;
      }

      id = R.id.dropImage;
      ImageView dropImage = ViewBindings.findChildViewById(rootView, id);
      if (dropImage == null) {
        break missingId;
      }

      id = R.id.dropPointSvg;
      ImageView dropPointSvg = ViewBindings.findChildViewById(rootView, id);
      if (dropPointSvg == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout textStickerEditorMenu = (ConstraintLayout) rootView;

      return new DropPointViewBinding((ConstraintLayout) rootView, buttonTextBackgroundTop,
          dropImage, dropPointSvg, textStickerEditorMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
