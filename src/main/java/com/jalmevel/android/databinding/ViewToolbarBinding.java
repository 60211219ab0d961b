/*
 * Binds the view_toolbar layout: a RelativeLayout root with back and close image buttons, done and
 * info text buttons, a ViewFlipper of buttons, a title text view and a shadow view. inflate builds
 * the tree and bind resolves the seven children one after another, stopping at the first absent id
 * and throwing a NullPointerException that names it; when it succeeds, all seven fields are
 * non-null.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ViewFlipper toolbarButtonFlipper;

  @NonNull
  public final ImageView toolbarCloseButton;

  @NonNull
  public final TextView toolbarDoneButton;

  @NonNull
  public final TextView toolbarInfoButton;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final TextView toolbarTitle;

  private ViewToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView toolbarBackButton,
      @NonNull ViewFlipper toolbarButtonFlipper, @NonNull ImageView toolbarCloseButton,
      @NonNull TextView toolbarDoneButton, @NonNull TextView toolbarInfoButton,
      @NonNull View toolbarShadow, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarButtonFlipper = toolbarButtonFlipper;
    this.toolbarCloseButton = toolbarCloseButton;
    this.toolbarDoneButton = toolbarDoneButton;
    this.toolbarInfoButton = toolbarInfoButton;
    this.toolbarShadow = toolbarShadow;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it; attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared, and each writes id first, so any break
    // leaves id naming the view that was not found. If only toolbar_info_button is missing, for
    // example, the back, flipper, close and done lookups succeed and the message names
    // toolbar_info_button.
    missingId: {
      id = R.id.toolbar_back_button;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar_button_flipper;
      ViewFlipper toolbarButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonFlipper == null) {
        break missingId;
      }

      id = R.id.toolbar_close_button;
      ImageView toolbarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCloseButton == null) {
        break missingId;
      }

      id = R.id.toolbar_done_button;
      TextView toolbarDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDoneButton == null) {
        break missingId;
      }

      id = R.id.toolbar_info_button;
      TextView toolbarInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfoButton == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      // toolbarShadow is typed as a plain View, so any view class with this id satisfies it.
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with another root type fails here with a
      // ClassCastException.
      return new ViewToolbarBinding((RelativeLayout) rootView, toolbarBackButton,
          toolbarButtonFlipper, toolbarCloseButton, toolbarDoneButton, toolbarInfoButton,
          toolbarShadow, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
