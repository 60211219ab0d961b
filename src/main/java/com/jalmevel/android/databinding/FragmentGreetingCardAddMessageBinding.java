/*
 * Binds the views of the fragment_greeting_card_add_message layout to typed final fields, so
 * callers can reach them without repeating id lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up eleven children by id in a fixed order and calls
 * the private constructor only when every lookup succeeds. The root itself fills both rootView and
 * blockableContainer. A missing child ends binding with a NullPointerException naming that id, so
 * a returned instance never holds a null field.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;
import com.jalmevel.android.views.BlockableFrameLayout;
import com.jalmevel.android.views.message.MessageLayoutView;

public final class FragmentGreetingCardAddMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockableContainer;

  @NonNull
  public final BlockableFrameLayout blockableView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout handwritingLayout;

  @NonNull
  public final View insideFlapViewLandscape;

  @NonNull
  public final View insideFlapViewPortrait;

  @NonNull
  public final MessageLayoutView messageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView removeHandwriting;

  @NonNull
  public final ImageView renderedMessage;

  @NonNull
  public final View vBlackBg;

  @NonNull
  public final View vTransparentFg;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that bind
   * has already checked for null.
   */
  private FragmentGreetingCardAddMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockableContainer, @NonNull BlockableFrameLayout blockableView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout handwritingLayout,
      @NonNull View insideFlapViewLandscape, @NonNull View insideFlapViewPortrait,
      @NonNull MessageLayoutView messageView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView removeHandwriting, @NonNull ImageView renderedMessage,
      @NonNull View vBlackBg, @NonNull View vTransparentFg) {
    this.rootView = rootView;
    this.blockableContainer = blockableContainer;
    this.blockableView = blockableView;
    this.cardView = cardView;
    this.handwritingLayout = handwritingLayout;
    this.insideFlapViewLandscape = insideFlapViewLandscape;
    this.insideFlapViewPortrait = insideFlapViewPortrait;
    this.messageView = messageView;
    this.recyclerView = recyclerView;
    this.removeHandwriting = removeHandwriting;
    this.renderedMessage = renderedMessage;
    this.vBlackBg = vBlackBg;
    this.vTransparentFg = vTransparentFg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingCardAddMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingCardAddMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params, then
    // adds the root when asked. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_greeting_card_add_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not only one built by inflate. Each lookup
   * searches the descendants of rootView, and the result is cast to the declared field type when
   * it is assigned.
   */
  @NonNull
  public static FragmentGreetingCardAddMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to the error below.
    int id;
    missingId: {
      // The cast comes first, so a wrong root type fails here before any lookup runs.
      ConstraintLayout blockableContainer = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so after a break id still holds the id that failed.
      id = R.id.blockable_view;
      BlockableFrameLayout blockableView = ViewBindings.findChildViewById(rootView, id);
      if (blockableView == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.handwriting_layout;
      ConstraintLayout handwritingLayout = ViewBindings.findChildViewById(rootView, id);
      if (handwritingLayout == null) {
        break missingId;
      }

      id = R.id.inside_flap_view_landscape;
      View insideFlapViewLandscape = ViewBindings.findChildViewById(rootView, id);
      if (insideFlapViewLandscape == null) {
        break missingId;
      }

      id = R.id.inside_flap_view_portrait;
      View insideFlapViewPortrait = ViewBindings.findChildViewById(rootView, id);
      if (insideFlapViewPortrait == null) {
        break missingId;
      }

      id = R.id.message_view;
      MessageLayoutView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remove_handwriting;
      ImageView removeHandwriting = ViewBindings.findChildViewById(rootView, id);
      if (removeHandwriting == null) {
        break missingId;
      }

      id = R.id.rendered_message;
      ImageView renderedMessage = ViewBindings.findChildViewById(rootView, id);
      if (renderedMessage == null) {
        break missingId;
      }

      id = R.id.v_black_bg;
      View vBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (vBlackBg == null) {
        break missingId;
      }

      id = R.id.v_transparent_fg;
      View vTransparentFg = ViewBindings.findChildViewById(rootView, id);
      if (vTransparentFg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The root is cast again here to fill
      // rootView.
      return new FragmentGreetingCardAddMessageBinding((ConstraintLayout) rootView,
          blockableContainer, blockableView, cardView, handwritingLayout, insideFlapViewLandscape,
          insideFlapViewPortrait, messageView, recyclerView, removeHandwriting, renderedMessage,
          vBlackBg, vTransparentFg);
    }
    // Turns the numeric id into its resource name for the message. For example, if blockable_view
    // is found but card_view is not, the break leaves id at R.id.card_view and the message names
    // card_view. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
