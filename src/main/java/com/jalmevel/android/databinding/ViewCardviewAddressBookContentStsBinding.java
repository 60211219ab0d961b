/*
 * Wraps one inflated address-book card layout and exposes its root ConstraintLayout plus twelve
 * required child views (two images, an edit button, four guidelines and five text views) as public
 * final fields. The inflate overloads create the view tree and hand its root to bind. bind
 * resolves every ID in a fixed order and builds an instance only when all are found. Otherwise it
 * throws a NullPointerException that names the first missing ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewCardviewAddressBookContentStsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a root element of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The indicator and edit button use IDs ending in _sts, so they are looked up under names
   * distinct from similar views in other layouts.
   */
  @NonNull
  public final ImageView addressErrorIndicatorSts;

  @NonNull
  public final AppCompatButton buttonAddressBookEditSts;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageviewRightArrow;

  @NonNull
  public final TextView textviewAddressBookAddress;

  @NonNull
  public final TextView textviewAddressBookCountry;

  @NonNull
  public final TextView textviewAddressBookName;

  @NonNull
  public final TextView textviewAddressBookSubtitle;

  @NonNull
  public final TextView textviewAddressDescription;

  private ViewCardviewAddressBookContentStsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressErrorIndicatorSts,
      @NonNull AppCompatButton buttonAddressBookEditSts, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageviewRightArrow,
      @NonNull TextView textviewAddressBookAddress, @NonNull TextView textviewAddressBookCountry,
      @NonNull TextView textviewAddressBookName, @NonNull TextView textviewAddressBookSubtitle,
      @NonNull TextView textviewAddressDescription) {
    this.rootView = rootView;
    this.addressErrorIndicatorSts = addressErrorIndicatorSts;
    this.buttonAddressBookEditSts = buttonAddressBookEditSts;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageviewRightArrow = imageviewRightArrow;
    this.textviewAddressBookAddress = textviewAddressBookAddress;
    this.textviewAddressBookCountry = textviewAddressBookCountry;
    this.textviewAddressBookName = textviewAddressBookName;
    this.textviewAddressBookSubtitle = textviewAddressBookSubtitle;
    this.textviewAddressDescription = textviewAddressDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardviewAddressBookContentStsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against a container;
    // the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardviewAddressBookContentStsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that root stays the inflated layout; the parent still supplies
    // LayoutParams for it, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.view_cardview_address_book_content_sts, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing view throws after the root is
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewCardviewAddressBookContentStsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID kept for the error message.
    int id;
    // The first null in this order decides the reported ID; with both imageview_right_arrow and
    // textview_address_description absent, the message names imageview_right_arrow.
    missingId: {
      id = R.id.address_error_indicator_sts;
      // findChildViewById returns null when no view below the root has the ID; the result is cast
      // to the local's type, so a view of another class under this ID throws ClassCastException.
      ImageView addressErrorIndicatorSts = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorIndicatorSts == null) {
        break missingId;
      }

      id = R.id.button_address_book_edit_sts;
      AppCompatButton buttonAddressBookEditSts = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddressBookEditSts == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      // Guideline IDs share names with other layouts, but the search stays below this root, so
      // only this card's guidelines are found.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageview_right_arrow;
      ImageView imageviewRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRightArrow == null) {
        break missingId;
      }

      id = R.id.textview_address_book_address;
      TextView textviewAddressBookAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookAddress == null) {
        break missingId;
      }

      id = R.id.textview_address_book_country;
      TextView textviewAddressBookCountry = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookCountry == null) {
        break missingId;
      }

      id = R.id.textview_address_book_name;
      TextView textviewAddressBookName = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookName == null) {
        break missingId;
      }

      id = R.id.textview_address_book_subtitle;
      TextView textviewAddressBookSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_address_description;
      TextView textviewAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressDescription == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast relies on the layout's root element being
      // a ConstraintLayout.
      return new ViewCardviewAddressBookContentStsBinding((ConstraintLayout) rootView,
          addressErrorIndicatorSts, buttonAddressBookEditSts, guidelineBottom, guidelineEnd,
          guidelineStart, guidelineTop, imageviewRightArrow, textviewAddressBookAddress,
          textviewAddressBookCountry, textviewAddressBookName, textviewAddressBookSubtitle,
          textviewAddressDescription);
    }
    // Resolves the numeric ID to its package:type/entry resource name, so the message names the
    // view, for example ending in id/imageview_right_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
