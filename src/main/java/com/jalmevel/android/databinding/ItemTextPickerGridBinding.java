/*
 * Wraps the item_text_picker_grid layout, whose root is a TNGridSquareCell, and exposes its inner
 * ConstraintLayout, card and title. inflate always delegates to bind. bind checks the children in
 * the order main_container, text_container_card, title, and throws naming the first one that is
 * absent. The root is cast only after all three children have been found.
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

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;
import com.jalmevel.android.views.TNGridSquareCell;

public final class ItemTextPickerGridBinding implements ViewBinding {
  @NonNull
  private final TNGridSquareCell rootView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final MaterialCardView textContainerCard;

  @NonNull
  public final TextView title;

  /**
   * Private, so that instances pass through bind's presence checks first.
   */
  private ItemTextPickerGridBinding(@NonNull TNGridSquareCell rootView,
      @NonNull ConstraintLayout mainContainer, @NonNull MaterialCardView textContainerCard,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.textContainerCard = textContainerCard;
    this.title = title;
  }

  @Override
  @NonNull
  public TNGridSquareCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPickerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextPickerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when asked, so bind always
    // receives the TNGridSquareCell root. A null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.item_text_picker_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPickerGridBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup share one exit, with id still holding the ID that
    // failed.
    int id;
    missingId: {
      // Here the root is not one of the exposed children, so the lookups start directly with the
      // first child.
      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.text_container_card;
      MaterialCardView textContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (textContainerCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to TNGridSquareCell happens last. A root of a different type throws
      // ClassCastException, but only after all three children have been found.
      return new ItemTextPickerGridBinding((TNGridSquareCell) rootView, mainContainer,
          textContainerCard, title);
    }
    // getResourceName gives the symbolic name of the missing ID, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
