/*
 * Holds typed references to the views of the dialog_unsupported_feature_removed layout under a
 * FrameLayout root: one button, a warning image, and a title and message text. Both inflate
 * methods end in bind, which resolves the four children by id and throws on the first one it
 * cannot find. The fields are final, so a binding keeps pointing at the same views once it is
 * built.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class DialogUnsupportedFeatureRemovedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCta;

  @NonNull
  public final ImageView imageviewWarning;

  @NonNull
  public final TextView textviewMessage;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private; bind is the only place instances are created, after every lookup has succeeded.
   */
  private DialogUnsupportedFeatureRemovedBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCta, @NonNull ImageView imageviewWarning,
      @NonNull TextView textviewMessage, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.imageviewWarning = imageviewWarning;
    this.textviewMessage = textviewMessage;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsupportedFeatureRemovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsupportedFeatureRemovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens separately below. Asking to
    // attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_unsupported_feature_removed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnsupportedFeatureRemovedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Order of checks is button_cta, imageview_warning, textview_message, textview_title. A null
    // result breaks out with id naming that view.
    missingId: {
      id = R.id.button_cta;
      MaterialButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.imageview_warning;
      ImageView imageviewWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageviewWarning == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Unlike the other dialog bindings, this cast needs the layout root to be a FrameLayout; any
      // other root throws ClassCastException.
      return new DialogUnsupportedFeatureRemovedBinding((FrameLayout) rootView, buttonCta,
          imageviewWarning, textviewMessage, textviewTitle);
    }
    // For example, if imageview_warning is absent, the exception names it and the two text views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
