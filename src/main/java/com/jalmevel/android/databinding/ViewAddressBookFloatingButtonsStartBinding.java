/*
 * Gives typed access to the view_address_book_floating_buttons_start layout: its MotionLayout root
 * and the two FloatingActionButtons inside it. The inflate overloads inflate the layout and hand
 * the root to bind. bind resolves the buttons by id, add first and then send, and builds the
 * holder through the private constructor. No instance exists unless both buttons were found.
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

public final class ViewAddressBookFloatingButtonsStartBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButtonAddAddressBook;

  @NonNull
  public final FloatingActionButton floatingActionButtonSendAddressBook;

  /**
   * This is the same object as rootView, because bind fills both from the root. It gives callers
   * public, typed access to the MotionLayout alongside getRoot.
   */
  @NonNull
  public final MotionLayout motionLayout;

  private ViewAddressBookFloatingButtonsStartBinding(@NonNull MotionLayout rootView,
      @NonNull FloatingActionButton floatingActionButtonAddAddressBook,
      @NonNull FloatingActionButton floatingActionButtonSendAddressBook,
      @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.floatingActionButtonAddAddressBook = floatingActionButtonAddAddressBook;
    this.floatingActionButtonSendAddressBook = floatingActionButtonSendAddressBook;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressBookFloatingButtonsStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressBookFloatingButtonsStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; a given parent only shapes the layout params. The
    // explicit addView then attaches the very root that bind receives.
    View root = inflater.inflate(R.layout.view_address_book_floating_buttons_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressBookFloatingButtonsStartBinding bind(@NonNull View rootView) {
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

      // The root itself is the MotionLayout, so this cast and the one in the constructor call
      // yield one object. A root of another type throws ClassCastException here, after both
      // buttons were already found.
      MotionLayout motionLayout = (MotionLayout) rootView;

      return new ViewAddressBookFloatingButtonsStartBinding((MotionLayout) rootView,
          floatingActionButtonAddAddressBook, floatingActionButtonSendAddressBook, motionLayout);
    }
    // This line is reached only through a break, so id is the id whose lookup returned null. For
    // example, if the first lookup fails, the message names the add button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
