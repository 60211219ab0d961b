/*
 * Wraps one inflated address-book card layout and exposes its root ConstraintLayout plus
 * twenty-one required child views as public final fields, so callers reach them without repeated
 * lookups. Both inflate overloads build the view tree from the layout resource and pass its root
 * to bind. bind looks up every required ID in a fixed order and calls the private constructor only
 * once all of them are found, so any instance that exists has every field set. The first ID that
 * cannot be found ends the lookup and is named in a NullPointerException, and no binding is
 * returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewCardviewAddressBookContentBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that class; a layout
   * whose root element is another class fails with ClassCastException before any instance is made.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressErrorIndicator;

  /**
   * A ConstraintLayout Group is a view that lists other views by ID; setting its visibility
   * applies to all views the layout puts in it, so birthday content can be shown or hidden as one
   * set.
   */
  @NonNull
  public final Group birthdayGroup;

  @NonNull
  public final AppCompatButton buttonAddressBookEdit;

  @NonNull
  public final MaterialCardView cardViewSent;

  @NonNull
  public final Group emptyBirthdayGroup;

  /**
   * Guidelines are invisible anchors inside the ConstraintLayout; moving one from code, for
   * example with setGuidelinePercent, shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageviewAddressBookBirthday;

  @NonNull
  public final ImageView imageviewAddressBookDays;

  @NonNull
  public final ImageView imageviewAddressBookEmptyBirthday;

  @NonNull
  public final TextView textviewAddressBookAddress;

  @NonNull
  public final TextView textviewAddressBookBirthday;

  @NonNull
  public final TextView textviewAddressBookCountry;

  @NonNull
  public final TextView textviewAddressBookDays;

  @NonNull
  public final TextView textviewAddressBookDeliveryTime;

  @NonNull
  public final TextView textviewAddressBookEmptyBirthday;

  @NonNull
  public final TextView textviewAddressBookName;

  @NonNull
  public final TextView textviewAddressBookSystemMessage;

  @NonNull
  public final TextView textviewCardSent;

  private ViewCardviewAddressBookContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressErrorIndicator, @NonNull Group birthdayGroup,
      @NonNull AppCompatButton buttonAddressBookEdit, @NonNull MaterialCardView cardViewSent,
      @NonNull Group emptyBirthdayGroup, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageviewAddressBookBirthday,
      @NonNull ImageView imageviewAddressBookDays,
      @NonNull ImageView imageviewAddressBookEmptyBirthday,
      @NonNull TextView textviewAddressBookAddress, @NonNull TextView textviewAddressBookBirthday,
      @NonNull TextView textviewAddressBookCountry, @NonNull TextView textviewAddressBookDays,
      @NonNull TextView textviewAddressBookDeliveryTime,
      @NonNull TextView textviewAddressBookEmptyBirthday,
      @NonNull TextView textviewAddressBookName, @NonNull TextView textviewAddressBookSystemMessage,
      @NonNull TextView textviewCardSent) {
    this.rootView = rootView;
    this.addressErrorIndicator = addressErrorIndicator;
    this.birthdayGroup = birthdayGroup;
    this.buttonAddressBookEdit = buttonAddressBookEdit;
    this.cardViewSent = cardViewSent;
    this.emptyBirthdayGroup = emptyBirthdayGroup;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageviewAddressBookBirthday = imageviewAddressBookBirthday;
    this.imageviewAddressBookDays = imageviewAddressBookDays;
    this.imageviewAddressBookEmptyBirthday = imageviewAddressBookEmptyBirthday;
    this.textviewAddressBookAddress = textviewAddressBookAddress;
    this.textviewAddressBookBirthday = textviewAddressBookBirthday;
    this.textviewAddressBookCountry = textviewAddressBookCountry;
    this.textviewAddressBookDays = textviewAddressBookDays;
    this.textviewAddressBookDeliveryTime = textviewAddressBookDeliveryTime;
    this.textviewAddressBookEmptyBirthday = textviewAddressBookEmptyBirthday;
    this.textviewAddressBookName = textviewAddressBookName;
    this.textviewAddressBookSystemMessage = textviewAddressBookSystemMessage;
    this.textviewCardSent = textviewCardSent;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view to add to a hierarchy
   * or hand back to the framework.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardviewAddressBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not turned into LayoutParams for
    // any container, and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardviewAddressBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true: the parent still supplies
    // LayoutParams for the root, and attaching by hand keeps root as the inflated layout rather
    // than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.view_cardview_address_book_content, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is absent the exception is
    // thrown with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewCardviewAddressBookContentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID kept for the error message.
    int id;
    // Lookups run in the order below, and the first null decides the reported ID; if guideline_top
    // and textview_card_sent were both absent, only guideline_top would be named.
    missingId: {
      id = R.id.address_error_indicator;
      // findChildViewById searches below the root and returns null when nothing has the ID; the
      // result is cast to the local's type, so a view of another class under this ID throws
      // ClassCastException here.
      ImageView addressErrorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (addressErrorIndicator == null) {
        break missingId;
      }

      id = R.id.birthday_group;
      // A Group is itself a child view, so it is found and required like any visible view.
      Group birthdayGroup = ViewBindings.findChildViewById(rootView, id);
      if (birthdayGroup == null) {
        break missingId;
      }

      id = R.id.button_address_book_edit;
      AppCompatButton buttonAddressBookEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddressBookEdit == null) {
        break missingId;
      }

      id = R.id.card_view_sent;
      MaterialCardView cardViewSent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSent == null) {
        break missingId;
      }

      id = R.id.empty_birthday_group;
      Group emptyBirthdayGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyBirthdayGroup == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      // All four guidelines are required as well; a layout that lacks one of them cannot be bound
      // even if every visible view is present.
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

      id = R.id.imageview_address_book_birthday;
      ImageView imageviewAddressBookBirthday = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddressBookBirthday == null) {
        break missingId;
      }

      id = R.id.imageview_address_book_days;
      ImageView imageviewAddressBookDays = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddressBookDays == null) {
        break missingId;
      }

      id = R.id.imageview_address_book_empty_birthday;
      ImageView imageviewAddressBookEmptyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddressBookEmptyBirthday == null) {
        break missingId;
      }

      id = R.id.textview_address_book_address;
      TextView textviewAddressBookAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookAddress == null) {
        break missingId;
      }

      id = R.id.textview_address_book_birthday;
      TextView textviewAddressBookBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookBirthday == null) {
        break missingId;
      }

      id = R.id.textview_address_book_country;
      TextView textviewAddressBookCountry = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookCountry == null) {
        break missingId;
      }

      id = R.id.textview_address_book_days;
      TextView textviewAddressBookDays = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookDays == null) {
        break missingId;
      }

      id = R.id.textview_address_book_delivery_time;
      TextView textviewAddressBookDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookDeliveryTime == null) {
        break missingId;
      }

      id = R.id.textview_address_book_empty_birthday;
      TextView textviewAddressBookEmptyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookEmptyBirthday == null) {
        break missingId;
      }

      id = R.id.textview_address_book_name;
      TextView textviewAddressBookName = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookName == null) {
        break missingId;
      }

      id = R.id.textview_address_book_system_message;
      TextView textviewAddressBookSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookSystemMessage == null) {
        break missingId;
      }

      id = R.id.textview_card_sent;
      TextView textviewCardSent = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardSent == null) {
        break missingId;
      }

      // Only reached when every lookup above succeeded, so each argument is non-null; the cast
      // assumes the layout's root element is a ConstraintLayout.
      return new ViewCardviewAddressBookContentBinding((ConstraintLayout) rootView,
          addressErrorIndicator, birthdayGroup, buttonAddressBookEdit, cardViewSent,
          emptyBirthdayGroup, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
          imageviewAddressBookBirthday, imageviewAddressBookDays, imageviewAddressBookEmptyBirthday,
          textviewAddressBookAddress, textviewAddressBookBirthday, textviewAddressBookCountry,
          textviewAddressBookDays, textviewAddressBookDeliveryTime, textviewAddressBookEmptyBirthday,
          textviewAddressBookName, textviewAddressBookSystemMessage, textviewCardSent);
    }
    // Turns the numeric ID into its full resource name of the form package:type/entry, so the
    // message ends in a readable name such as id/guideline_top rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that came back null is reported as a NullPointerException; the caller gets
    // no binding, which means the layout and this class do not agree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
