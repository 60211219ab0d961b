/*
 * Gives typed access to the two FloatingActionButtons in the
 * view_address_book_floating_buttons_end layout, whose root is a MotionLayout. Both inflate
 * overloads end in bind, which looks up each button by id under the root and passes them, with the
 * cast root, to the private constructor. If a button is missing, bind throws before any instance
 * is built, so every instance holds all of its views.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalmevel.android.R;

public final class ViewAddressBookFloatingButtonsEndBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButtonAddAddressBook;

  @NonNull
  public final FloatingActionButton floatingActionButtonSendAddressBook;

  private ViewAddressBookFloatingButtonsEndBinding(@NonNull MotionLayout rootView,
      @NonNull FloatingActionButton floatingActionButtonAddAddressBook,
      @NonNull FloatingActionButton floatingActionButtonSendAddressBook) {
    this.rootView = rootView;
    this.floatingActionButtonAddAddressBook = floatingActionButtonAddAddressBook;
    this.floatingActionButtonSendAddressBook = floatingActionButtonSendAddressBook;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressBookFloatingButtonsEndBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its layout params are not fitted to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressBookFloatingButtonsEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and the
    // addView below does the attaching, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.view_address_book_floating_buttons_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressBookFloatingButtonsEndBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.floating_action_button_add_address_book;
      FloatingActionButton floatingActionButtonAddAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonAddAddressBook == null) {
        break missingId;
      }

      id = R.id.floating_action_button_send_address_book;
      FloatingActionButton floatingActionButtonSendAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonSendAddressBook == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass. A root that is not a MotionLayout raises
      // ClassCastException here, not the missing-view error.
      return new ViewAddressBookFloatingButtonsEndBinding((MotionLayout) rootView,
          floatingActionButtonAddAddressBook, floatingActionButtonSendAddressBook);
    }
    // id still holds the last id tried. If only the send button is absent, the message therefore
    // carries that button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
