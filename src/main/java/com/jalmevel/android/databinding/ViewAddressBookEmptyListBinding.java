/*
 * Binds the address book empty-list layout, exposing one image view and one text view from a
 * ConstraintLayout root. Either inflate overload inflates the resource and hands the tree to bind.
 * bind checks the image first and then the text, and throws naming the first one missing.
 * Otherwise it wraps both views in a new instance.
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
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewAddressBookEmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewAddressBookEmptyList;

  @NonNull
  public final TextView textviewAddressBookEmptyList;

  private ViewAddressBookEmptyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewAddressBookEmptyList,
      @NonNull TextView textviewAddressBookEmptyList) {
    this.rootView = rootView;
    this.imageviewAddressBookEmptyList = imageviewAddressBookEmptyList;
    this.textviewAddressBookEmptyList = textviewAddressBookEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressBookEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressBookEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens on the next step when requested. A
    // true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_address_book_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressBookEmptyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the image and the text are both absent, the message names
      // imageview_address_book_empty_list because it is checked first.
      id = R.id.imageview_address_book_empty_list;
      ImageView imageviewAddressBookEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddressBookEmptyList == null) {
        break missingId;
      }

      id = R.id.textview_address_book_empty_list;
      TextView textviewAddressBookEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookEmptyList == null) {
        break missingId;
      }

      // Reached only with both views found. A root of any class other than ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ViewAddressBookEmptyListBinding((ConstraintLayout) rootView,
          imageviewAddressBookEmptyList, textviewAddressBookEmptyList);
    }
    // id holds whichever lookup broke out of the block, so the name matches the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
