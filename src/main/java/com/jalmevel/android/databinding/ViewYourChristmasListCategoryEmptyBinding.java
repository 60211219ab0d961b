/*
 * Binds the view_your_christmas_list_category_empty layout, exposing its ConstraintLayout root and
 * the subtitle text view with id textview_empty_subtitle. inflate builds the tree and hands it to
 * bind, which throws a NullPointerException naming that id when the text view is absent.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewYourChristmasListCategoryEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewEmptySubtitle;

  private ViewYourChristmasListCategoryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewEmptySubtitle) {
    this.rootView = rootView;
    this.textviewEmptySubtitle = textviewEmptySubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYourChristmasListCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYourChristmasListCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // when attachToParent is true the view is added just below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_your_christmas_list_category_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYourChristmasListCategoryEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview_empty_subtitle;
      TextView textviewEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptySubtitle == null) {
        break missingId;
      }

      return new ViewYourChristmasListCategoryEmptyBinding((ConstraintLayout) rootView,
          textviewEmptySubtitle);
    }
    // Only a break reaches this, with id still set to textview_empty_subtitle; its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
