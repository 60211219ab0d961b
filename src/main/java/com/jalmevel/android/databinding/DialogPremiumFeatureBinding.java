/*
 * Binds the dialog_premium_feature layout: a FrameLayout root with an ExoPlayer PlayerView, a
 * message TextView, a MaterialButton and a LinearLayout stored as textviewTitle. Both inflate
 * overloads build the tree and return the result of bind, and bind creates the binding only after
 * all four ids resolve.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class DialogPremiumFeatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCtaPurple;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView textviewMessage;

  /**
   * Holds the LinearLayout found under the textview_title id, so it offers LinearLayout methods,
   * not TextView ones.
   */
  @NonNull
  public final LinearLayout textviewTitle;

  private DialogPremiumFeatureBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCtaPurple, @NonNull PlayerView playerView,
      @NonNull TextView textviewMessage, @NonNull LinearLayout textviewTitle) {
    this.rootView = rootView;
    this.buttonCtaPurple = buttonCtaPurple;
    this.playerView = playerView;
    this.textviewMessage = textviewMessage;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only contributes layout params; when attachToParent is true
    // the root is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_premium_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, player, message, title; the first missing one ends the
    // block with id naming it, so without player_view, textview_message and textview_title are
    // never searched.
    missingId: {
      id = R.id.button_cta_purple;
      MaterialButton buttonCtaPurple = ViewBindings.findChildViewById(rootView, id);
      if (buttonCtaPurple == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      id = R.id.textview_title;
      LinearLayout textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; playerView is only referenced here, and nothing
      // in this class sets up playback.
      return new DialogPremiumFeatureBinding((FrameLayout) rootView, buttonCtaPurple, playerView,
          textviewMessage, textviewTitle);
    }
    // The numeric id becomes its resource name so the thrown NullPointerException identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
