/*
 * Binds the view_gc_message_template layout: a ConstraintLayout root that doubles as the template
 * container, plus a text view and two thumbnail images. The inflate overloads inflate the layout
 * and delegate to bind. bind checks three child IDs in order and throws a NullPointerException
 * naming the first one absent.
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

public final class ViewGcMessageTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root, because bind assigns the cast root rather than looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout templateContainer;

  @NonNull
  public final TextView templateText;

  @NonNull
  public final ImageView templateThumbnail;

  @NonNull
  public final ImageView templateThumbnailSelected;

  private ViewGcMessageTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout templateContainer, @NonNull TextView templateText,
      @NonNull ImageView templateThumbnail, @NonNull ImageView templateThumbnailSelected) {
    this.rootView = rootView;
    this.templateContainer = templateContainer;
    this.templateText = templateText;
    this.templateThumbnail = templateThumbnail;
    this.templateThumbnailSelected = templateThumbnailSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGcMessageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGcMessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself. The parent serves only for layout params
    // unless attachToParent adds it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gc_message_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGcMessageTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // first. It also precedes every assignment to id, which is harmless because no break can
      // happen before the first one.
      ConstraintLayout templateContainer = (ConstraintLayout) rootView;

      id = R.id.template_text;
      TextView templateText = rootView.findViewById(id);
      if (templateText == null) {
        break missingId;
      }

      id = R.id.template_thumbnail;
      ImageView templateThumbnail = rootView.findViewById(id);
      if (templateThumbnail == null) {
        break missingId;
      }

      id = R.id.template_thumbnail_selected;
      ImageView templateThumbnailSelected = rootView.findViewById(id);
      if (templateThumbnailSelected == null) {
        break missingId;
      }

      return new ViewGcMessageTemplateBinding((ConstraintLayout) rootView, templateContainer,
          templateText, templateThumbnail, templateThumbnailSelected);
    }
    // Lookup order decides the report: with both thumbnails missing, template_thumbnail is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
